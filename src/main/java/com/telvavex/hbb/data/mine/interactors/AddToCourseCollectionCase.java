/*
 * Hands the AddCollectionReqEn given at construction to CoursewareRepo.addToCourseCollection
 * whenever buildUseCaseObservable runs; the same stored object is passed on every build.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;
import com.telvavex.hbb.data.mine.requestentity.AddCollectionReqEn;

import rx.Observable;

/**
 * 加入课件收藏夹
 */

public class AddToCourseCollectionCase extends BaseUseCase {
	private CoursewareRepo mRepo;
	private AddCollectionReqEn mParam;

	public AddToCourseCollectionCase(CoursewareRepo repo, AddCollectionReqEn parm) {
		mRepo = repo;
		mParam = parm;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.addToCourseCollection(mParam);
	}
}
