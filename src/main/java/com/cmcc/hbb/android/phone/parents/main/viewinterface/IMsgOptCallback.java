package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of marking or deleting local push messages.
 */
public interface IMsgOptCallback {
    void onSuccess();
    void onFailed();
}
