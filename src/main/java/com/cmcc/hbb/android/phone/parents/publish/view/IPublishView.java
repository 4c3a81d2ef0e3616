package com.cmcc.hbb.android.phone.parents.publish.view;

/** Outcome of handing a moment to the publish queue. */
public interface IPublishView {
    void onSuccess();

    void onFail(Throwable throwable);
}
