/*
 * Shares one DiskLruCache among background VideoWorkTask loads and keeps those tasks in a set so
 * they can all be cancelled. The cache is opened once in "video_cache_dir" with one value per
 * entry. If opening fails, mDiskLruCache stays null: the cache methods then do nothing, and new
 * tasks receive the null cache. Entries are keyed by EncryptUtils.hashKeyForDisk(url), the same
 * key CacheFileUtils uses for "<key>.mp4" in the video folder. For that reason, remove deletes
 * both the cache entry and the matching file.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;
import android.os.AsyncTask;

import com.hx.hbb.phone.filecachelibrary.utils.DiskLruCache;
import com.hx.hbb.phone.filecachelibrary.utils.EncryptUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Loads videos in background tasks and caches them in a disk LRU cache.
 */
public class VideoLoader {

    // app版本号
    private static final int APP_VERSION = 1;

    // 每个cache最大的大小为10M
    private static final long MAX_SIZE = 10 * 1024 * 1024;

    /**
     * Null when DiskLruCache.open threw, and every method that uses it checks for that first.
     */
    private DiskLruCache mDiskLruCache;

    /**
     * Finished tasks are removed only inside displayVideo, so cancelled tasks stay here until the
     * next call.
     */
    private Set<VideoWorkTask> mVideoWorkTasks;

    private Context mContext;

    public VideoLoader(Context context) {
        // The application context is kept so that a short-lived caller's context is not held by
        // this loader or its tasks.
        mContext = context.getApplicationContext();
        mVideoWorkTasks = new HashSet<>();
        try {
            File path = CacheFileUtils.getDiskCacheDir(mContext, "video_cache_dir");
            if (!path.exists()) {
                path.mkdirs();
            }

            // MAX_SIZE works out to 10 × 1024 × 1024 = 10,485,760 bytes for the whole cache.
            mDiskLruCache = DiskLruCache.open(path, APP_VERSION, 1, MAX_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a background task that loads the video with the given url.
     *
     * @param url Video url.
     */
    public void displayVideo(String url, VideoLoadingListener listener) {
        VideoWorkTask task = new VideoWorkTask(mContext, mDiskLruCache, listener);
        // Finished tasks are dropped; every other task is kept in mVideoWorkTasks so cancelAllTasks can reach it.
        Iterator<VideoWorkTask> ite = mVideoWorkTasks.iterator();
        while (ite.hasNext()) {
            if (ite.next().getStatus() == AsyncTask.Status.FINISHED) {
                ite.remove();
            }
        }
        mVideoWorkTasks.add(task);
        task.execute(url);
    }

    /**
     * 取消所有正在下载或等待下载的任务
     */
    public void cancelAllTasks() {
        if (mVideoWorkTasks != null) {
            Iterator<VideoWorkTask> ite = mVideoWorkTasks.iterator();
            while (ite.hasNext()) {
                VideoWorkTask task = ite.next();
                // cancel(false) does not interrupt a task that is already running; it only marks
                // the task cancelled.
                task.cancel(false);
            }
        }
    }

    public void fluchCache() {
        if (mDiskLruCache != null) {
            try {
                mDiskLruCache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void remove(boolean ifFail, String url) {
        if (mDiskLruCache != null) {
            try {
                // When ifFail is false, url is hashed and both the cache entry and "<hash>.mp4" in
                // the video folder are dropped. When ifFail is true, url is a file path that is
                // deleted directly, and the cache is left untouched.
                if (!ifFail) {
                    String cacheKey = EncryptUtils.hashKeyForDisk(url);
                    mDiskLruCache.remove(cacheKey);
                    CacheFileUtils.deleteFile(ifFail, mContext, cacheKey);

                }else {
                    CacheFileUtils.deleteFile(ifFail, mContext, url);

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void putFileToCache(String url, String path) {
        if (mDiskLruCache != null) {
            try {
                String cacheKey = EncryptUtils.hashKeyForDisk(url);
                DiskLruCache.Editor editor = mDiskLruCache.edit(cacheKey);
                // No write happens when the cache returns no editor for this key.
                if (editor != null) {
                    OutputStream outputStream = editor.newOutputStream(0);
                    // writeFile closes the editor's stream itself, and the entry is committed only
                    // after a complete copy; otherwise the edit is aborted.
                    if (CacheFileUtils.writeFile(outputStream, path)) {
                        editor.commit();
                    } else {
                        editor.abort();
                    }
                    // Flushing after either commit or abort records the outcome in the cache
                    // before returning.
                    mDiskLruCache.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
