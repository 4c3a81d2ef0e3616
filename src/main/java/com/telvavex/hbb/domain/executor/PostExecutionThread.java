package com.telvavex.hbb.domain.executor;

import rx.Scheduler;

/** Where a use case's results are delivered (the app's main thread). */
public interface PostExecutionThread {
    Scheduler getScheduler();
}
