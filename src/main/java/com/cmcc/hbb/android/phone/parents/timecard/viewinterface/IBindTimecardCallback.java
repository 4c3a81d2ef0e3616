package com.cmcc.hbb.android.phone.parents.timecard.viewinterface;

/**
 * Outcome of binding a card.
 */
public interface IBindTimecardCallback {

    void onSuccess();

    void onFailed(Throwable throwable);
}
