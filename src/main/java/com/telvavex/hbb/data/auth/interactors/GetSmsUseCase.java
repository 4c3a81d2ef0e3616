/*
 * Holds a FindSmsParam from construction. Each buildUseCaseObservable call converts it to a string
 * map and returns the getSms Observable of a newly created FindPwdImpl, adding no operators or
 * schedulers of its own.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.FindSmsParam;

import java.util.Map;

import rx.Observable;

public class GetSmsUseCase extends BaseUseCase{

    private FindSmsParam param;

    public GetSmsUseCase(FindSmsParam param){
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Map<String,String> params = DataConvertorUtils.convertEntityToMap(param,true);
        return new FindPwdImpl().getSms(params);
    }
}
