/*
 * Forwards the CancelInvitationParam stored by the constructor to MineRepo.cancelInvitation
 * whenever buildUseCaseObservable runs; the parameter cannot be replaced afterwards, so each
 * cancellation needs its own instance.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;

import rx.Observable;

/**
 * 取消宝宝邀请
 */

public class CancelInvitationUseCase extends BaseUseCase {
	private MineRepo mRepo;
	private CancelInvitationParam mParam;

	public CancelInvitationUseCase(MineRepo repo, CancelInvitationParam param) {
		mRepo = repo;
		mParam = param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.cancelInvitation(mParam);
	}
}
