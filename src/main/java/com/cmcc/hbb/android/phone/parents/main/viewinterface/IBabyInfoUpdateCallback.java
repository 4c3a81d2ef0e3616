package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of saving a baby's profile.
 */
public interface IBabyInfoUpdateCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
