package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Hears how setting the new password of the forgotten-password flow ends.
 */
public interface IModifyPwdView {
    void onSuccess(BaseResponse response);

    void onFail(Throwable e);
}
