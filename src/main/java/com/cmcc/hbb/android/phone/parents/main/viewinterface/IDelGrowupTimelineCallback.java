package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of deleting a growth timeline moment.
 */
public interface IDelGrowupTimelineCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
