/*
 * Passes the MessageBoxPublishParam stored at construction to MessageBoxRepo.publishMessageBox
 * each time buildUseCaseObservable runs, so repeated builds send the same parameter object rather
 * than a fresh one.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;
import com.telvavex.hbb.data.mine.requestentity.MessageBoxPublishParam;

import rx.Observable;

/**
 * 意见与反馈消息发布
 */

public class MessageBoxPublishUseCase extends BaseUseCase {
	private MessageBoxRepo mRepo;
	private MessageBoxPublishParam mParam;

	public MessageBoxPublishUseCase(MessageBoxRepo repo, MessageBoxPublishParam param) {
		mRepo = repo;
		mParam = param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.publishMessageBox(mParam);
	}
}
