/*
 * Runs upload tasks one at a time on a lazily created single-thread executor and keeps a shared
 * set of the ids handed to execute. An id stays in the set until remove is called, because running
 * the task does not take it out. destroy shuts the executor down and drops both fields, so the
 * next execute starts fresh.
 */
package com.telvavex.hbb.data.classmoment.taskqueue;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClassGroupTaskQueue {

    private static ExecutorService sExecutorService;
    /**
     * 发送中的ID集合
     */
    private static CopyOnWriteArraySet<Long> mCurrentUploadingIds;

    public static void execute(long id, Runnable runnable) {
        // The executor and the id set are created together on first use, so isExist and remove
        // return false before any task is submitted.
        if (sExecutorService == null) {
            mCurrentUploadingIds = new CopyOnWriteArraySet<>();
            sExecutorService = Executors.newSingleThreadExecutor();
        }
        mCurrentUploadingIds.add(id);
        sExecutorService.execute(runnable);
    }

    /**
     * 当前任务是否还在队列中
     */
    public static boolean isExist(long id) {
        return (mCurrentUploadingIds != null) && mCurrentUploadingIds.contains(id);
    }

    public static boolean remove(long id) {
        return (mCurrentUploadingIds != null) && mCurrentUploadingIds.remove(id);
    }


    public static void destroy() {
        if (sExecutorService != null) {
            sExecutorService.shutdown();
        }
        sExecutorService = null;
        mCurrentUploadingIds = null;
    }
}
