package com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess;

/**
 * Told by IMEventProcess how an IM login ended; called on the IM SDK's thread.
 */
public interface IMLoginCallback {

    void onSuccess();

    void onError(int code, String error);
}
