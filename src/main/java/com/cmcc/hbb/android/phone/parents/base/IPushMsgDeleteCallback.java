package com.cmcc.hbb.android.phone.parents.base;

/**
 * Hears whether the push messages of a service type were deleted.
 */
public interface IPushMsgDeleteCallback {

    void onSuccess();

    void onFailed();
}
