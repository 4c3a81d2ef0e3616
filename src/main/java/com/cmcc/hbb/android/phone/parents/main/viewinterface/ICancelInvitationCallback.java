package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of withdrawing an invitation sent to a phone number.
 */
public interface ICancelInvitationCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
