/*
 * Creates a baby record by passing the stored CreateBabyParam to BabyRepo.createBaby; the use case
 * holds no other state and adds nothing to the returned observable.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;

import rx.Observable;

public class CreateBabyUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private CreateBabyParam mParam;

    public CreateBabyUseCase(BabyRepo repo, CreateBabyParam param) {
        mRepo = repo;
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.createBaby(mParam);
    }
}
