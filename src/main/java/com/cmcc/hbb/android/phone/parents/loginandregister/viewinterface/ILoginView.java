package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

/**
 * Hears how a parent's login ends.
 */
public interface ILoginView {
    void loginSuccess();

    void loginFail(Throwable e);
}
