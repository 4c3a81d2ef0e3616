/*
 * Runs each submitted Runnable on one shared ThreadPoolExecutor, built once when the class loads.
 * Callers reach it through getInstance and hand work to execute, which queues it in an unbounded
 * LinkedBlockingQueue for the pool's threads.
 */
package com.telvavex.hbb.data.executor;

import com.telvavex.hbb.domain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's pool of background threads for use cases (3 to 5 threads, idle ones end after 10 s). */
public class JobExecutor implements ThreadExecutor {
    private static final JobExecutor INSTANCE = new JobExecutor();

    private final ThreadPoolExecutor threadPoolExecutor;

    private JobExecutor() {
        // One counter is shared by every thread the factory makes, so the threads are named
        // android_0, android_1 and so on.
        final AtomicInteger counter = new AtomicInteger();
        threadPoolExecutor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "android_" + counter.getAndIncrement());
                // Daemon threads do not keep the JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }
        });
        // Core threads also end after 10 s idle, so an idle pool holds no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    public static JobExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        threadPoolExecutor.execute(runnable);
    }
}
