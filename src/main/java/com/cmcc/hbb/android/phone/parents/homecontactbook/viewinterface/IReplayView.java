/*
 * Callback for a reply request: reports a Boolean result or the error.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.viewinterface;

public interface IReplayView{
    void onSuccess(Boolean isSuccess);

    void onFail(Throwable e);
}
