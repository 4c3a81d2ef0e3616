/*
 * Delegates to loadUserInfo on the AuthRepo injected at construction, so the caller chooses which
 * implementation loads the user data.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.auth.AuthRepo;

import rx.Observable;

public class UserInfoLoadUseCase extends BaseUseCase{

    private AuthRepo mRepo;

    public UserInfoLoadUseCase(AuthRepo repo){
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.loadUserInfo();
    }
}
