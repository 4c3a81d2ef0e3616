/*
 * Only onSuccess carries a list of rank entries; onEmpty carries nothing, and onFailed carries the
 * error.
 */
package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;

import java.util.List;

/** Outcome of loading a ranking. */
public interface IIntegralRankCallback {
    void onSuccess(List<IntegralRankEntity> integralRankEntities);

    void onEmpty();

    void onFailed(Throwable throwable);
}
