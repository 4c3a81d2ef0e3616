package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;

/**
 * Statistics of a class; only a loaded entity is reported.
 */
public interface IClassStatisticsCallback {
    void onSuccess(ClassStatisticsEntity entity);
}
