/*
 * Forwards the collection_id given at construction to CoursewareRepo.delCourseware each time
 * buildUseCaseObservable runs, so one instance always targets the same courseware item.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

/**
 * 课件收藏删除
 */

public class CoursewareDeleteUseCase extends BaseUseCase {
	private CoursewareRepo mRepo;
	private String collection_id;

	public CoursewareDeleteUseCase(CoursewareRepo repo, String collection_id) {
		mRepo = repo;
		this.collection_id = collection_id;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return mRepo.delCourseware(collection_id);
	}

}
