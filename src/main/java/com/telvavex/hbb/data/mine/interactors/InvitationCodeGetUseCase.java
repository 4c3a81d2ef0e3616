/*
 * Parameterless use case whose buildUseCaseObservable returns MineRepo.getInvitationCode directly,
 * leaving request details and errors to the injected repository.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

/**
 * 获取邀请码
 */

public class InvitationCodeGetUseCase extends BaseUseCase {
	private MineRepo mRepo;

	public InvitationCodeGetUseCase(MineRepo repo) {
		mRepo = repo;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.getInvitationCode();
	}

}
