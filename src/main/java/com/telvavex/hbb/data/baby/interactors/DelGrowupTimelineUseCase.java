/*
 * Deletes one growth timeline moment, identified by the id given at construction, by delegating to
 * BabyRepo.delGrowupTimeline.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

/**
 * 小朋友-成长-删除状态接口
 */

public class DelGrowupTimelineUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private String mMomentId;

    public DelGrowupTimelineUseCase(BabyRepo repo, String momentId) {
        mRepo = repo;
        mMomentId = momentId;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The id is forwarded as is; no null or empty check happens here.
        return mRepo.delGrowupTimeline(mMomentId);
    }
}
