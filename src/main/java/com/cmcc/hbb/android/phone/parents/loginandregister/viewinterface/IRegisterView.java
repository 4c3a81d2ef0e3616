package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

/**
 * Hears how a registration ends; success carries the new account's password and the server's
 * message.
 */
public interface IRegisterView {
    void onSuccess(RegisterResponse response);

    void onFailure(Throwable e);
}
