package com.cmcc.hbb.android.phone.integral.common.viewinterface;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskEntity;

import java.util.List;

/** Outcome of loading the user's integral tasks (total, ranking place, tasks not done, the tasks). */
public interface IIntegralTasksCallback {
    void onSuccess(int total, int integral_top, int unfinish_total, List<IntegralTaskEntity> datas);

    void onEmpty();

    void onFailed(Throwable throwable);
}
