/*
 * Forwards the ParentAvatarUpdateParam held since construction to MineRepo.updateParentAvatar each
 * time buildUseCaseObservable runs; the parameter cannot be swapped later, so a new avatar update
 * needs a new instance.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;

import rx.Observable;

/**
 *	保存头像
 */

public class ParentAvatarUpdateUseCase extends BaseUseCase {
	private MineRepo mRepo;
	private ParentAvatarUpdateParam mParam;

	public ParentAvatarUpdateUseCase(MineRepo repo,ParentAvatarUpdateParam param) {
		mRepo = repo;
		mParam=param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.updateParentAvatar(mParam);
	}
}
