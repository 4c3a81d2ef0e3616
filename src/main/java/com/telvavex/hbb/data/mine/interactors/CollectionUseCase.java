/*
 * Chooses between two CollectionRepo list sources using the dataFrom flag given at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;

import rx.Observable;

/**
 * 获取收藏夹列表
 */

public class CollectionUseCase extends BaseUseCase {
	private CollectionRepo mRepo;
	private String user_id;
	private String minPos;
	private int mDataFrom;


	public CollectionUseCase(CollectionRepo repo, String user_id, String pos, int dataFrom) {
		mRepo = repo;
		this.user_id = user_id;
		this.minPos = pos;
		mDataFrom = dataFrom;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		// Only dataFrom 1 selects getCollectionListL, which ignores minPos; 0, 2 or any other
		// value calls getCollectionListN with user_id and minPos.
		return mDataFrom == 1 ? mRepo.getCollectionListL(user_id) : mRepo.getCollectionListN(user_id, minPos);
	}
}
