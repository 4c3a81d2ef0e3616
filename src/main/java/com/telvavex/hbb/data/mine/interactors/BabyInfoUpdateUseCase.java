/*
 * Forwards the BabyInfoUpdateParam captured at construction to MineRepo.updateBabyInfo each time
 * buildUseCaseObservable is called; a different update needs a new instance, since the parameter
 * has no setter.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.MineRepo;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;

import rx.Observable;

/**
 * 更新宝宝
 */

public class BabyInfoUpdateUseCase extends BaseUseCase {
	private MineRepo mRepo;
	private BabyInfoUpdateParam mParam;

	public BabyInfoUpdateUseCase(MineRepo repo,BabyInfoUpdateParam param) {
		mRepo = repo;
		mParam=param;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.updateBabyInfo(mParam);
	}
}
