/*
 * Wraps AdRepo's getTopAdsNL call as a BaseUseCase, using the AdParam fixed at construction.
 */
package com.telvavex.hbb.data.main.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.main.repository.AdRepo;
import com.telvavex.hbb.data.main.requestentity.AdParam;

import rx.Observable;

public class TopAdUseCase extends BaseUseCase {

    private AdRepo mRepo;
    private AdParam mParam;


    public TopAdUseCase(AdRepo repo, AdParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getTopAdsNL(mParam);
    }
}
