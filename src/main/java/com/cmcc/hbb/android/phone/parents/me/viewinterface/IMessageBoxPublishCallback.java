package com.cmcc.hbb.android.phone.parents.me.viewinterface;

import com.telvavex.hbb.data.common.responseentity.CommonResponse;

/**
 * Outcome of sending a letter: the new letter's id and time.
 */
public interface IMessageBoxPublishCallback {

    void onSuccess(CommonResponse response);

    void onFailed(Throwable e);
}
