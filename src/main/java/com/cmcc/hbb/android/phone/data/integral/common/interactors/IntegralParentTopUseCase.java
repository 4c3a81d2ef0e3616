/*
 * Wraps IntegralRepo.getIntegralParentTop() as a use case. It takes no parameters, so every build
 * returns the parents' ranking observable from the repo stored at construction.
 */
package com.cmcc.hbb.android.phone.data.integral.common.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.cmcc.hbb.android.phone.data.integral.common.repository.IntegralRepo;

import rx.Observable;

/** The parents' ranking. */
public class IntegralParentTopUseCase extends BaseUseCase {
    private IntegralRepo mRepo;

    public IntegralParentTopUseCase(IntegralRepo repo) {
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getIntegralParentTop();
    }
}
