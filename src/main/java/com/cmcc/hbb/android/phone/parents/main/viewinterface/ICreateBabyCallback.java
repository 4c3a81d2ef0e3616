package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of creating a baby.
 */
public interface ICreateBabyCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
