package com.telvavex.hbb.data.classmoment.event;

/**
 * Posted when the user drops an unsent moment: processingDBId is its DataProcessCacheModel row.
 */
public class DeleteUploadEvent {
    public long processingDBId;
}
