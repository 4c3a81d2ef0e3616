package com.cmcc.hbb.android.phone.parents.main.viewinterface;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.List;

/**
 * One page of a baby's growth timeline.
 */
public interface IGrowupTimelineCallback {
    void onSuccess(List<ClassGroupEntity> list);
    void onFailed(Throwable throwable);
    void onEmpty();
}
