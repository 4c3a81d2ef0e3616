/*
 * Passes the RegisterPwdParam entity unconverted to setPwd on a new RegisterRepositoryImpl. Unlike
 * the map-based use cases, there is no DataConvertorUtils step here, so the repository receives
 * the entity itself.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import rx.Observable;

public class RegisterPwdUseCase extends BaseUseCase{

    private RegisterPwdParam mParam;

    public RegisterPwdUseCase(RegisterPwdParam param){
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new RegisterRepositoryImpl().setPwd(mParam);
    }
}
