package com.telvavex.hbb.data.classmoment.listener;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the files of one moment as they upload: each report of a file (by its tag) updates the
 * bytes sent for that file and the moment's total, and posts the moment's event so the screens
 * can show it.
 */
public class UploadProgressListener {

    public final UploadProgressEvent mProgressEvent;

    public UploadProgressListener(UploadProgressEvent progressEvent) {
        mProgressEvent = progressEvent;
    }

    /**
     * @param tag           which file of the moment
     * @param contentLength the file's size in bytes
     * @param bytesWritten  bytes of it sent so far
     * @param percent       bytesWritten out of contentLength, 0 to 100
     * @param done          whether the whole file is sent
     */
    public void onProgress(String tag, long contentLength, long bytesWritten, int percent, boolean done) {
        long total = 0;
        synchronized (mProgressEvent.progresses) {
            mProgressEvent.progresses.put(tag, bytesWritten);
            for (Long sent : mProgressEvent.progresses.values()) {
                if (sent != null) {
                    total += sent;
                }
            }
        }
        mProgressEvent.totalProgress = total;
        EventBus.getDefault().post(mProgressEvent);
    }
}
