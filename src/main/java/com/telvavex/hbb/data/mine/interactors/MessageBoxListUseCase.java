/*
 * Requests a message list from MessageBoxRepo.getMessageBoxList, passing the minPos given at
 * construction unchanged; a different position needs a new instance.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MessageBoxRepo;

import rx.Observable;

/**
 * 意见与反馈消息列表
 */

public class MessageBoxListUseCase extends BaseUseCase {
	private MessageBoxRepo mRepo;
	private String mMinPos;

	public MessageBoxListUseCase(MessageBoxRepo repo,String minPos) {
		mRepo = repo;
		mMinPos=minPos;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.getMessageBoxList(mMinPos);
	}
}
