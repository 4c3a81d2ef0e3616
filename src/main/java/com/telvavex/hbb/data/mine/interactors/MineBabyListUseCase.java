/*
 * Parameterless use case: buildUseCaseObservable returns MineRepo.getMineBabyList as is, so the
 * list request comes entirely from the injected repository.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

/**
 * 宝宝列表
 */

public class MineBabyListUseCase extends BaseUseCase {
	private MineRepo mRepo;

	public MineBabyListUseCase(MineRepo repo) {
		mRepo = repo;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.getMineBabyList();
	}
}
