/*
 * Picks a CoursewareRepo list source from the dataFrom flag fixed at construction.
 */
package com.telvavex.hbb.data.mine.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.mine.repository.CoursewareRepo;

import rx.Observable;

/**
 * 获取课件收藏列表
 */

public class CoursewareUseCase extends BaseUseCase {
	private CoursewareRepo mRepo;
	private String user_id;
	private String minPos;
	private int mDataFrom;

	public CoursewareUseCase(CoursewareRepo repo, String userId, String minId, int dataFrom) {
		mRepo = repo;
		this.user_id = userId;
		this.minPos = minId;
		mDataFrom = dataFrom;
	}

	@Override
	protected Observable buildUseCaseObservable() {
		// dataFrom 1 calls getCoursewareListL with the user id only; any other value, such as 0,
		// calls getCoursewareListN with the user id and minPos.
		return mDataFrom == 1 ? mRepo.getCoursewareListL(user_id) : mRepo.getCoursewareListN(user_id, minPos);
	}
}
