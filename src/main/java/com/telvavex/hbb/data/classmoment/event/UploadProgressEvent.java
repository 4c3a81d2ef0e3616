package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sticky progress of one moment being published (processingDBId is its DataProcessCacheModel row): the bytes of each file sent so far by tag ("<row id>_<local path>"), their sum (totalProgress) of totalSize, and the status as in PublishStatusEvent. entity is the moment as the lists show it meanwhile.
 */
public class UploadProgressEvent {
    public long processingDBId;
    public String unique_id;
    public int publish_type;
    public String sync_to_class;
    /** True when an unsent moment is sent again. */
    public boolean isResend;
    public int uploadStatus;
    public long totalSize;
    public long totalProgress;
    public ClassGroupEntity entity;
    /** Bytes sent of each file, by tag. */
    public Map<String, Long> progresses = new ConcurrentHashMap<>();
}
