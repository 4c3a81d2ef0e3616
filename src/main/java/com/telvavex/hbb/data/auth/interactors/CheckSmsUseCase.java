package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;

import rx.Observable;

/**
 * Checks the forgotten-password SMS code; emits the reply with the token for the change.
 */
public class CheckSmsUseCase extends BaseUseCase {

    private CheckSmsParam param;

    public CheckSmsUseCase(CheckSmsParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new FindPwdImpl().checkSms(param);
    }
}
