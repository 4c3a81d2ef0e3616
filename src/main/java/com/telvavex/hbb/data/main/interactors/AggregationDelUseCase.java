/*
 * Wraps the repository's deleteData call as a BaseUseCase, using the HomeAggregationDelParam fixed
 * at construction.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.HomeAggregationDelParam;

import rx.Observable;

public class AggregationDelUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private HomeAggregationDelParam mParam;


    public AggregationDelUseCase(HomeAggregationRepo repo, HomeAggregationDelParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.deleteData(mParam);
    }
}
