package com.telvavex.hbb.domain;

import rx.Subscriber;

/**
 * A subscriber for work whose outcome nobody waits for: it takes every item, completion and error
 * and does nothing with them (an error is not rethrown).
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
