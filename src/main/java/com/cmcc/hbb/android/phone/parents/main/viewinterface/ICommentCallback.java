package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;

/**
 * Outcome of posting a comment on a moment.
 */
public interface ICommentCallback {
    void onSuccess(CommonDataResponse response);
    void onFailed(Throwable throwable);
}
