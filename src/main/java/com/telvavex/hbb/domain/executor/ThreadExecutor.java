package com.telvavex.hbb.domain.executor;

import java.util.concurrent.Executor;

/** Where a use case's work runs (off the main thread). */
public interface ThreadExecutor extends Executor {
}
