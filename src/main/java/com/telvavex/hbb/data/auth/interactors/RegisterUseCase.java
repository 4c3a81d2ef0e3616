/*
 * Hands the RegisterParam entity unchanged to register on a RegisterRepositoryImpl created for
 * each build and returns that Observable, so no map conversion happens at this layer.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;

import rx.Observable;

public class RegisterUseCase extends BaseUseCase{

    private RegisterParam mParam;

    public RegisterUseCase(RegisterParam param){
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new RegisterRepositoryImpl().register(mParam);
    }
}
