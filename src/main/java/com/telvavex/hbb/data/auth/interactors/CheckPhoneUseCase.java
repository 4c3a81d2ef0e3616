/*
 * Converts the CheckPhoneParam given at construction into a string map on each build and returns
 * FindPwdImpl.checkPhone for that map. A new FindPwdImpl is created per build, and no operators or
 * schedulers are added here.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckPhoneParam;

import java.util.Map;

import rx.Observable;

public class CheckPhoneUseCase extends BaseUseCase{

    private CheckPhoneParam param;

    public CheckPhoneUseCase(CheckPhoneParam param){
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Map<String,String> params = DataConvertorUtils.convertEntityToMap(param,true);
        return new FindPwdImpl().checkPhone(params);
    }
}
