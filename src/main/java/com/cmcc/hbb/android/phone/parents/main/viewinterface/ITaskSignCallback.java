package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.greendaodb.TaskSignModel;

/**
 * The task sign-in of a day.
 */
public interface ITaskSignCallback {
    void onSuccess(TaskSignModel data);
    void onFailed(Throwable throwable);
    void onEmpty();
}
