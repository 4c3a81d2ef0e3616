package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;

import rx.Observable;

/**
 * Checks the picture code; emits the reply with the token for the SMS step.
 */
public class CheckPicUseCase extends BaseUseCase {

    private CheckPicParam param;

    public CheckPicUseCase(CheckPicParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new FindPwdImpl().checkPicture(param);
    }
}
