package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of removing a family member from a baby.
 */
public interface IUnbindReleationCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
