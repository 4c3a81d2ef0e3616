/*
 * Fetches moments by handing the stored ClassGroupParam to BabyRepo.getMoments; the constructor
 * only records the repository and parameter, and building the observable adds no logic.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupParam;

import rx.Observable;

public class MomentsUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private ClassGroupParam mParam;

    public MomentsUseCase(BabyRepo repo, ClassGroupParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getMoments(mParam);
    }
}
