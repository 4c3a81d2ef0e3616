package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of saving the parent's profile or avatar.
 */
public interface IParentInfoUpdateCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
