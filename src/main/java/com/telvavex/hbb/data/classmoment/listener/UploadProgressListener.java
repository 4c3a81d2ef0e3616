package com.telvavex.hbb.data.classmoment.listener;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the uploads of one moment's files. Each file reports its own bytes under its tag; the
 * moment's progress is the sum over its files, posted (sticky) as the moment's UploadProgressEvent
 * so the lists can draw it. Reports for a moment already failed or cancelled (status 5) change
 * nothing.
 */
public class UploadProgressListener {

    public final UploadProgressEvent mProgressEvent;

    public UploadProgressListener(UploadProgressEvent progressEvent) {
        mProgressEvent = progressEvent;
    }

    /**
     * @param tag           the file ("<row id>_<local path>")
     * @param contentLength the file's size in bytes
     * @param bytesWritten  bytes of it sent so far
     * @param percent       bytesWritten in percent of contentLength
     * @param done          whether the file is sent completely
     */
    public void onProgress(String tag, long contentLength, long bytesWritten, int percent, boolean done) {
        if (mProgressEvent.uploadStatus == 5) {
            return;
        }
        mProgressEvent.progresses.put(tag, done ? contentLength : bytesWritten);
        long total = 0;
        for (Long bytes : mProgressEvent.progresses.values()) {
            if (bytes != null) {
                total += bytes;
            }
        }
        mProgressEvent.totalProgress = total;
        EventBus.getDefault().postSticky(mProgressEvent);
    }
}
