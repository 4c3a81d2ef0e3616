package com.cmcc.hbb.android.phone.parents.base;

/**
 * Hears how a dynamic config reload ends; onSuccess comes whether or not the config changed.
 */
public interface IDynamicConfigCallback {

    void onSuccess();

    void onFailed(Throwable throwable);
}
