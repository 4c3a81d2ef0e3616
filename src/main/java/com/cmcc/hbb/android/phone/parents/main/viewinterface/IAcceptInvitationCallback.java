package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * Outcome of accepting a family invitation code.
 */
public interface IAcceptInvitationCallback {
    void onSuccess();
    void onFailed(Throwable throwable);
}
