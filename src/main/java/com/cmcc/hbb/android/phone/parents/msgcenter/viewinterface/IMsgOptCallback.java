package com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface;

/**
 * Outcome of a change to the message centre (delete, mark read).
 */
public interface IMsgOptCallback {

    void onSuccess();

    void onFailed();
}
