package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Hears how setting the password of a new account ends.
 */
public interface IRegisterPwdView {
    void onSuccess(BaseResponse response);

    void onFailure(Throwable e);
}
