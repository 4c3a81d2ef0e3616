package com.cmcc.hbb.android.phone.parents.main;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

/**
 * Held by the fragment that tracks moments still being uploaded; its pages ask it for the state of
 * an unsent item.
 */
public interface IUploadCallback {

    /**
     * @return the last progress of the moment stored under processingDBId, or null when it is not
     * being uploaded
     */
    UploadProgressEvent getUploadStatus(long processingDBId);
}
