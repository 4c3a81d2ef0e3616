package com.hx.hbb.phone.filecachelibrary.filedownload;

/**
 * Told on the main thread how a VideoLoader.displayVideo request ended.
 */
public interface VideoLoadingListener {

    /**
     * @param url  the requested address
     * @param path the local .mp4 file of the video
     */
    void onLoadingComplete(String url, String path);

    void onLoadingFailed(String url, Exception e);

    /**
     * The task was cancelled (VideoLoader.cancelAllTasks) before it ended.
     */
    void onLoadingCancelled(String url);
}
