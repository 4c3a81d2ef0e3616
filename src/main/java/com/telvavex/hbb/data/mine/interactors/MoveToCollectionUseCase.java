/*
 * Forwards the CollectionEntity given at construction to CoursewareRepo.moveToCollection whenever
 * buildUseCaseObservable runs; the entity is passed on as is, with no conversion or checks here.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

/**
 * 我的课件 -移入收藏
 */

public class MoveToCollectionUseCase extends BaseUseCase {
	private CoursewareRepo mRepo;
	private CollectionEntity mEntity;

	public MoveToCollectionUseCase(CoursewareRepo repo, CollectionEntity entity) {
		mRepo = repo;
		mEntity = entity;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.moveToCollection(mEntity);
	}
}
