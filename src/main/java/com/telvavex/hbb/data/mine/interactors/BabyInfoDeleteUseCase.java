/*
 * Builds the delete request by passing the student_id captured at construction to
 * MineRepo.deleteBabyInfo; the id stays fixed for the lifetime of the use case.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

/**
 * 删除宝宝
 */

public class BabyInfoDeleteUseCase extends BaseUseCase {
	private MineRepo mRepo;
	private String student_id;

	public BabyInfoDeleteUseCase(MineRepo repo, String student_id) {
		mRepo = repo;
		this.student_id = student_id;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.deleteBabyInfo(student_id);
	}
}
