package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Hears how asking for the SMS code of the forgotten-password flow ends.
 */
public interface IGetSmsView {
    void onSuccessInGetVerifyN(BaseResponse response);

    void onFailInGetVerifyN(Throwable e);
}
