/*
 * Abstract callback whose two login hooks do nothing by default, while subclasses must supply
 * onCompleted.
 */
package com.cmcc.hbb.android.phone.parents.base;

public abstract class IConfigurationDataView {

    public void onLoginSuccess() {

    }
    public void onLoginFailed(Throwable e) {

    }
    public abstract void onCompleted();

}
