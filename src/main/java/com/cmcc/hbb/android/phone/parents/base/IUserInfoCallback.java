package com.cmcc.hbb.android.phone.parents.base;

/**
 * Hears how the user info load started by ConfigurationDataPresenter ends.
 */
public interface IUserInfoCallback {

    void onSuccess();

    void onFailed(Throwable throwable);
}
