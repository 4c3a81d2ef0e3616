/*
 * Passes the TeacherInfoUpdateParam captured at construction to MineRepo.updateTeacherInfo
 * whenever buildUseCaseObservable runs; it differs from the parent info use case only in the
 * parameter type and the repository method called.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;

import rx.Observable;

/**
 * 修改个人信息
 */

public class TeacherInfoUpdateUseCase extends BaseUseCase {
	private MineRepo mRepo;
	private TeacherInfoUpdateParam mParam;

	public TeacherInfoUpdateUseCase(MineRepo repo, TeacherInfoUpdateParam param) {
		mRepo = repo;
		mParam=param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.updateTeacherInfo(mParam);
	}
}
