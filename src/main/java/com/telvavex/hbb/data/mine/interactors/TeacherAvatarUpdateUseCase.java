/*
 * Forwards the TeacherAvatarUpdateParam stored at construction to MineRepo.updateTeacherAvatar
 * each time buildUseCaseObservable runs; it works like the parent avatar use case but calls the
 * teacher repository method.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;

import rx.Observable;

/**
 *	老师更改头像
 */

public class TeacherAvatarUpdateUseCase extends BaseUseCase {
	private MineRepo mRepo;
	private TeacherAvatarUpdateParam mParam;

	public TeacherAvatarUpdateUseCase(MineRepo repo, TeacherAvatarUpdateParam param) {
		mRepo = repo;
		mParam=param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.updateTeacherAvatar(mParam);
	}
}
