package com.cmcc.hbb.android.phone.parents.me.viewinterface;

/**
 * Outcome of deleting a letter.
 */
public interface IMessageBoxDeleteCallback {

    void onSuccess();

    void onFailed(Throwable e);
}
