/*
 * Reads the task sign record for the date string given at construction, delegating to
 * BabyRepo.getTaskSign; the string is passed without parsing or validation.
 */
package com.telvavex.hbb.data.baby.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.baby.repository.BabyRepo;

import rx.Observable;

public class TaskSignGetUseCase extends BaseUseCase {

    private BabyRepo mRepo;
    private String sign_date;

    public TaskSignGetUseCase(BabyRepo repo, String sign_date) {
        this.mRepo = repo;
        this.sign_date = sign_date;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.getTaskSign(sign_date);
    }
}
