package com.cmcc.hbb.android.phone.parents.base;

/**
 * Hears how a user info reload through UserPresenter ends.
 */
public interface IUserInfoLoadCallback {

    void onSuccess();

    void onFailed(Throwable throwable);
}
