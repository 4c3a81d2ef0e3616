package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Hears how asking for the SMS code of a registration ends.
 */
public interface IRegisterGetSmsView {
    void onSuccess(BaseResponse response);

    void onFailure(Throwable e);
}
