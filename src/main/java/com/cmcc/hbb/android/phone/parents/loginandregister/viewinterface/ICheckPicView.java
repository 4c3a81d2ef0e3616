package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;

/**
 * Hears how the picture code check of the forgotten-password flow ends; success carries the token
 * for the next step.
 */
public interface ICheckPicView {
    void onSuccessCheckVerifyP(CheckPicResponse response);

    void onFailInCheckVerifyP(Throwable e);
}
