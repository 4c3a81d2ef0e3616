package com.telvavex.hbb.data.mine.responseentity;

/**
 * An entry of the baby's timeline (a class moment): its id and creation time (ms), which is also
 * the cursor of the next page, who posted it and its text.
 */
public class TimeLineEntity {

    private String _id;
    private long created_at;
    private String creator_display_name;
    private String content;

    public String get_id() {
        return _id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public String getContent() {
        return content;
    }
}
