/*
 * Requests commend data from the repository with a map of integer values, passing the map to
 * BabyRepo.getCommend unchanged when the observable is built.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import java.util.Map;

import rx.Observable;

public class CommendUseCase extends BaseUseCase {


    private BabyRepo mRepo;
    /**
     * The caller's map reference is stored as is, not copied.
     */
    private Map<String, Integer> mParams;

    public CommendUseCase(BabyRepo repo, Map<String, Integer> params) {
        mRepo = repo;
        mParams = params;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getCommend(mParams);
    }

}
