package com.cmcc.hbb.android.phone.parents.smartlab.view;


/**
 * Outcome of unbinding a device.

 */
public interface IUnbindView {

    void onSuccess();

    void onFail(String msg);

    void onEmpty();
}
