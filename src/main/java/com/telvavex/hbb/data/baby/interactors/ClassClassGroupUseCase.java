/*
 * Fetches class group data: the constructor keeps a repository and a ClassGroupListParam, and
 * buildUseCaseObservable forwards that parameter to BabyRepo.getClassGroupDatas.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;

import rx.Observable;

public class ClassClassGroupUseCase extends BaseUseCase {
    private BabyRepo mRepo;
    private ClassGroupListParam mParam;

    public ClassClassGroupUseCase(BabyRepo repo, ClassGroupListParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The same parameter object is passed each time the observable is built, so one instance
        // gives repeatable requests.
        return mRepo.getClassGroupDatas(mParam);
    }
}
