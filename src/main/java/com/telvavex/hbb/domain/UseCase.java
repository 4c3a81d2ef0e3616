package com.telvavex.hbb.domain;

import com.telvavex.hbb.domain.executor.PostExecutionThread;
import com.telvavex.hbb.domain.executor.ThreadExecutor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A use case of the domain layer: buildUseCaseObservable() does the work; execute runs it on the
 * thread executor given (the io scheduler without one) and delivers on the post-execution thread
 * (as it comes without one), through the optional transformer (a screen's life cycle).
 */
public abstract class UseCase {
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    protected UseCase() {
        this(null, null);
    }

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected abstract Observable buildUseCaseObservable();

    public void execute(Subscriber subscriber) {
        execute(subscriber, null);
    }

    @SuppressWarnings("unchecked")
    public void execute(Subscriber subscriber, Observable.Transformer transformer) {
        Observable observable = buildUseCaseObservable()
                .subscribeOn(threadExecutor != null ? Schedulers.from(threadExecutor) : Schedulers.io());
        if (postExecutionThread != null) {
            observable = observable.observeOn(postExecutionThread.getScheduler());
        }
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        observable.subscribe(subscriber);
    }
}
