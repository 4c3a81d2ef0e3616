package com.telvavex.hbb.data.mine.responseentity;

/**
 * An entry of the baby's timeline (a class moment): its id and creation time (ms), which is also
 * the cursor of the next page.
 */
public class TimeLineEntity {

    private String _id;
    private long created_at;

    public String get_id() {
        return _id;
    }

    public long getCreated_at() {
        return created_at;
    }
}
