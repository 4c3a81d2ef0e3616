package com.cmcc.hbb.android.phone.parents.main;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;

/**
 * Host of pages that list unsent moments: tells the upload state of one queued moment.
 */
public interface IUploadCallback {

    /** The last progress of the queued moment with this database id, or null if none is tracked. */
    UploadProgressEvent getUploadStatus(long processingDBId);
}
