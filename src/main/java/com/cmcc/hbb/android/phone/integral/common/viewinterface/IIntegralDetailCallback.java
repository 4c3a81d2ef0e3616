package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;

/** Outcome of loading a page of the integral history. */
public interface IIntegralDetailCallback {
    void onSuccess(IntegralDetailDataEntity integralDetailDataEntity);

    void onEmpty();

    void onFailed(Throwable throwable);
}
