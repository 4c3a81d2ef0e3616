/*
 * Wraps the repository's findOne lookup for a single moment id as a BaseUseCase.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;

import rx.Observable;

public class FindOneUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private String mMomentId;

    public FindOneUseCase(HomeAggregationRepo repo, String moment_id) {
        mRepo = repo;
        mMomentId = moment_id;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.findOne(mMomentId);
    }
}
