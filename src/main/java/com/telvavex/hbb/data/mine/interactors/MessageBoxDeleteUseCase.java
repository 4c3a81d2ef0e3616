/*
 * Forwards the mail_id captured at construction to MessageBoxRepo.deleteMessageBox when
 * buildUseCaseObservable runs; one instance always targets the same message.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;

import rx.Observable;

/**
 * 意见与反馈消息删除
 */

public class MessageBoxDeleteUseCase extends BaseUseCase {
	private MessageBoxRepo mRepo;
	private String mail_id;

	public MessageBoxDeleteUseCase(MessageBoxRepo repo,String mail_id) {
		mRepo = repo;
		this.mail_id=mail_id;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.deleteMessageBox(mail_id);
	}
}
