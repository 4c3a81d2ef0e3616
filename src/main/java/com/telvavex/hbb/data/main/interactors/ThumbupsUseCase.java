/*
 * Wraps the repository's thumbups call as a BaseUseCase, using the ThumbupsParam fixed at
 * construction.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.HomeAggregationRepo;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;

import rx.Observable;

public class ThumbupsUseCase extends BaseUseCase {

    private HomeAggregationRepo mRepo;
    private ThumbupsParam mParam;


    public ThumbupsUseCase(HomeAggregationRepo repo, ThumbupsParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.thumbups(mParam);
    }
}
