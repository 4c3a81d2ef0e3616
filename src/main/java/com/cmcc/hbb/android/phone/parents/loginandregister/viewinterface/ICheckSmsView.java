package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;

/**
 * Hears how the SMS code check of the forgotten-password flow ends; success carries the token for
 * setting the new password.
 */
public interface ICheckSmsView {
    void onSuccessCheckVerifyN(CheckSmsResponse response);

    void onFailInCheckVerifyN(Throwable e);
}
