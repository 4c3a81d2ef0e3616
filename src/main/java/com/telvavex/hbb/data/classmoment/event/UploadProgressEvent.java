package com.telvavex.hbb.data.classmoment.event;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of one moment being sent, posted on the EventBus while its files upload:
 * processingDBId is the local row of the pending moment, uploadStatus its stage (5 = cancelled
 * by the user), progresses the bytes sent per file tag, totalProgress their sum out of
 * totalSize.
 */
public class UploadProgressEvent {

    public long processingDBId;
    public int uploadStatus;
    public final Map<String, Long> progresses = Collections.synchronizedMap(new HashMap<String, Long>());
    public long totalSize;
    public long totalProgress;
}
