/*
 * Use case for the final step of the forgotten-password flow: buildUseCaseObservable creates a new
 * FindPwdImpl and returns its modifyPassword observable for the stored parameter.
 */
package com.telvavex.hbb.data.auth.interactors;

import com.cmcc.hbb.android.phone.common_data.interactors.BaseUseCase;
import com.telvavex.hbb.data.auth.repository.impl.FindPwdImpl;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;

import rx.Observable;

/**
 * Sets the new password at the end of the forgotten-password flow.
 */
public class ModifyPwdUseCase extends BaseUseCase {

    private ModifyPwdParam param;

    public ModifyPwdUseCase(ModifyPwdParam param) {
        this.param = param;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return new FindPwdImpl().modifyPassword(param);
    }
}
