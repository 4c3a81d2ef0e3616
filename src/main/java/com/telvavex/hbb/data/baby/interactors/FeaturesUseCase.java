/*
 * Marked deprecated; fetches features by parents through BabyRepo.getFeaturesByParents, passing
 * the integer map stored at construction.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import java.util.Map;

import rx.Observable;

@Deprecated
public class FeaturesUseCase extends BaseUseCase {


    private BabyRepo mRepo;
    private Map<String, Integer> mParams;

    public FeaturesUseCase(BabyRepo repo, Map<String, Integer> params) {
        mRepo = repo;
        mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The map goes through unchanged; no keys are added or checked here.
        return mRepo.getFeaturesByParents(mParams);
    }

}
