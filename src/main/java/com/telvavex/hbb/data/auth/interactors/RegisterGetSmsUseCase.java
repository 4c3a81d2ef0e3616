/*
 * Each buildUseCaseObservable call flattens the RegisterGetSmsParam given at construction into a
 * string map and returns getSms from a newly created RegisterRepositoryImpl, so this SMS request
 * goes through the registration repository rather than FindPwdImpl.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.RegisterRepositoryImpl;
import com.telvavex.hbb.data.auth.requestentity.RegisterGetSmsParam;

import java.util.Map;

import rx.Observable;

public class RegisterGetSmsUseCase extends BaseUseCase{

    private RegisterGetSmsParam mParam;

    public RegisterGetSmsUseCase(RegisterGetSmsParam param){
        mParam = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Map<String,String> params = DataConvertorUtils.convertEntityToMap(mParam,true);
        return new RegisterRepositoryImpl().getSms(params);
    }
}
