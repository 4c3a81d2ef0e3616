package com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface;

import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

/**
 * Hears how loading the app config ends; an empty config counts as failed.
 */
public interface IConfigView {
    void onGetConfigSuccess(ConfigDataEntity entity);

    void onGetConfigFailed();
}
