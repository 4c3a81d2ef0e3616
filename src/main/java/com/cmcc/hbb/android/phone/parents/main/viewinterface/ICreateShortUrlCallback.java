package com.cmcc.hbb.android.phone.parents.main.viewinterface;

/**
 * The short invitation link, or why it could not be made.
 */
public interface ICreateShortUrlCallback {
    void onSuccess(String url);
    void onFailed(Throwable throwable);
}
