/*
 * Takes no parameters: buildUseCaseObservable simply returns MineRepo.getIntegralMall, so the
 * request depends only on the injected repository.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;

import rx.Observable;

/**
 * 积分商城列表
 */

public class IntegralMallGetUseCase extends BaseUseCase {
	private MineRepo mRepo;

	public IntegralMallGetUseCase(MineRepo repo) {
		mRepo = repo;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.getIntegralMall();
	}

}
