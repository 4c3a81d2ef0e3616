/*
 * Passes the code as a string to onSuccess, or the error to onFailed.
 */
package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * The parent's invitation code.
 */
public interface IInvitationCodeCallback {
    void onSuccess(String code);
    void onFailed(Throwable throwable);
}
