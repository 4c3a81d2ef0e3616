/*
 * Deprecated; returns BabyRepo.getNewest with no arguments, so the repository is the only state
 * kept.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

@Deprecated
public class NewestUseCase extends BaseUseCase {

    private BabyRepo mRepo;

    public NewestUseCase(BabyRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getNewest();
    }
}
