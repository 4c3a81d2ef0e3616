/*
 * Wraps the repository's dontAttention call as a BaseUseCase, using the DontAttentionParam fixed
 * at construction.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;

import rx.Observable;

public class AggregationDontAttentionUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private DontAttentionParam mParam;


    public AggregationDontAttentionUseCase(HomeAggregationRepo repo, DontAttentionParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.dontAttention(mParam);
    }
}
