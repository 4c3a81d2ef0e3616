/*
 * Asks CollectionRepo.delCollection to remove the item whose collection_id was given at
 * construction; buildUseCaseObservable only forwards that id and leaves request and error handling
 * to the repository.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CollectionRepo;

import rx.Observable;

/**
 * 收藏夹删除
 */

public class CollectionDeleteUseCase extends BaseUseCase {
	private CollectionRepo mRepo;
	private String collection_id;

	public CollectionDeleteUseCase(CollectionRepo repo, String collection_id) {
		mRepo = repo;
		this.collection_id = collection_id;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.delCollection(collection_id);
	}

}
