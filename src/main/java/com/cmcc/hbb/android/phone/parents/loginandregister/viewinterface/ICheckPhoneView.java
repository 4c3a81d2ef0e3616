package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Hears whether the phone number of a forgotten password is registered.
 */
public interface ICheckPhoneView {
    void onSuccess(BaseResponse response);

    void onFail(Throwable e);
}
