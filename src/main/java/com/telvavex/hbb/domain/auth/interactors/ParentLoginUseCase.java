/*
 * Wraps a parent's login as a use case. The credentials and repository are fixed at construction,
 * and each call to buildUseCaseObservable asks the repository anew with the same phone number and
 * password.
 */
package com.telvavex.hbb.domain.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.domain.auth.AuthRepo;

import rx.Observable;

/**
 * Logs a parent in with phone number and password through the given repository.
 */
public class ParentLoginUseCase extends BaseUseCase {

    private String mUserName;
    private String mPassword;
    private AuthRepo mRepo;

    public ParentLoginUseCase(String userName, String password, AuthRepo repo) {
        mUserName = userName;
        mPassword = password;
        mRepo = repo;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return mRepo.parentLogin(mUserName, mPassword);
    }
}
