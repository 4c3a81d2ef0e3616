package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.mine.responseentity.IntegralMallEntity;

/**
 * The integral mall entry of the parent.
 */
public interface IIntegralMallCallback {
    void onSuccess(IntegralMallEntity entity);
    void onEmpty();
    void onFailed(Throwable throwable);
}
