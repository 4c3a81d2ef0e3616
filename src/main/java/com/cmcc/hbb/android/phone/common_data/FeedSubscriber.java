package com.cmcc.hbb.android.phone.common_data;

import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;

import rx.Subscriber;

/**
 * Subscriber of the use cases that splits the outcome into three callbacks: each item goes to
 * onSuccess, an EmptyException to onEmpty and any other error to onFailed. Subclasses override
 * the ones they need; the defaults only log.
 */
public class FeedSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "FeedSubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof EmptyException) {
            onEmpty();
        } else {
            onFailed(throwable);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T data) {
    }

    public void onFailed(Throwable throwable) {
        KLog.d(TAG, "onFailed: " + throwable);
    }

    public void onEmpty() {
        KLog.d(TAG, "onEmpty");
    }
}
