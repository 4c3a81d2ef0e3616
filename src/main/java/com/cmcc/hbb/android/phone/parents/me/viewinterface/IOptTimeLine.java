package com.cmcc.hbb.android.phone.parents.me.viewinterface;

/**
 * Outcome of a change to the timeline (deleting an entry).
 */
public interface IOptTimeLine {

    void onSuccess();

    void onFailed(Throwable e);
}
