package com.telvavex.hbb.data.classmoment.event;

/**
 * Sticky status of a publish: unique_id is the student (parent role) or class (teacher role) published for, publish_type 1 growth timeline / 2 class group, sync_to_class "1" when a timeline entry goes to the class too, uploadStatus 1 started, 2 uploading media, 3 submitting, 4 done, 5 failed.
 */
public class PublishStatusEvent {
    public String unique_id;
    public int publish_type;
    public String sync_to_class;
    public int uploadStatus;

    public PublishStatusEvent(String unique_id, int publish_type, String sync_to_class, int uploadStatus) {
        this.unique_id = unique_id;
        this.publish_type = publish_type;
        this.sync_to_class = sync_to_class;
        this.uploadStatus = uploadStatus;
    }
}
