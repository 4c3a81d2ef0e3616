/*
 * Adapts MenuControlRepo to BaseUseCase: buildUseCaseObservable returns the repository's
 * getMenuControl Observable unchanged, so all request and error behaviour comes from the injected
 * repository.
 */
package com.telvavex.hbb.data.menucontrol.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.menucontrol.repository.MenuControlRepo;

import rx.Observable;

/**
 * 首页菜单管控
 */

public class GetMenuControlUseCase extends BaseUseCase {
	private MenuControlRepo mRepo;

	public GetMenuControlUseCase(MenuControlRepo repo) {
		mRepo = repo;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.getMenuControl();
	}
}
