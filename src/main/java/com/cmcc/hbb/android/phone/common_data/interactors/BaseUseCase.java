package com.cmcc.hbb.android.phone.common_data.interactors;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A use case builds its observable in buildUseCaseObservable(); execute runs it on the io
 * scheduler and delivers to the subscriber on the main thread. The optional transformer (the
 * screen's bindUntilEvent) ties the call to the screen's life cycle.
 */
public abstract class BaseUseCase {

    protected abstract Observable buildUseCaseObservable();

    public void execute(Subscriber subscriber) {
        execute(subscriber, null);
    }

    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber, Observable.Transformer transformer) {
        Observable observable = buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(subscriber);
    }
}
