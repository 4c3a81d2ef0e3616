package com.cmcc.hbb.android.phone.parents.timecard.viewinterface;

/**
 * Outcome of an operation on one card (report loss, unbind).
 */
public interface ITimecardOptCallback {

    void onSuccess();

    void onFailed(Throwable throwable);
}
