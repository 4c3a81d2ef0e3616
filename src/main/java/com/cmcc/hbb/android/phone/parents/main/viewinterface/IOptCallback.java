package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;

/**
 * Outcome of an operation on a feed item (like, confirm receipt, hide, delete, sign).
 */
public interface IOptCallback {
    void onSuccess(CommonDataResponse response);
    void onFailed(Throwable throwable);
}
