/*
 * Runs the unbind-relation request by forwarding the stored UnBindRelationParam to
 * BabyRepo.unBindReleation; the use case keeps only the repository and parameter.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;

import rx.Observable;

public class UnBindRelationUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private UnBindRelationParam mParam;

    public UnBindRelationUseCase(BabyRepo repo, UnBindRelationParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The returned observable is the repository's own, with nothing chained onto it.
        return mRepo.unBindReleation(mParam);
    }
}
