package com.cmcc.hbb.android.phone.parents.collection;

/** Outcome of an operation on a collection (deleting it). */
public interface IOptCallback {
    void onSuccess();

    void onFailed(Throwable throwable);
}
