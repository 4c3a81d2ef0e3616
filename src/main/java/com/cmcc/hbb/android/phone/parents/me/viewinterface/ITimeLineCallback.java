/*
 * Callback for loading one page of timeline entries: it receives the list of entries, an empty
 * result, or the error that stopped the load.
 */
package com.cmcc.hbb.android.phone.parents.me.viewinterface;

import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;

import java.util.List;

/**
 * A page of the baby's timeline.
 */
public interface ITimeLineCallback {

    void onSuccess(List<TimeLineEntity> datas);

    void onEmpty();

    void onFailed(Throwable e);
}
