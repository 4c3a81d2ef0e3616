/*
 * Wraps the reward request as a use case. The RewardsTeacherParam fixed in the constructor is
 * passed to IntegralRepo.rewardsTeacher each time the observable is built.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;

import rx.Observable;

/** Gives part of the user's integral to a teacher. */
public class RewardsTeacherUseCase extends BaseUseCase {
    private IntegralRepo mRepo;
    /**
     * Kept by reference, so setters called on the param after construction still change what a
     * later build sends.
     */
    private RewardsTeacherParam mParam;

    public RewardsTeacherUseCase(IntegralRepo repo, RewardsTeacherParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.rewardsTeacher(mParam);
    }
}
