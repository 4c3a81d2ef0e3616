package com.telvavex.hbb.data.main.requestentity;

/**
 * Query of one page of a class's feed; unique_id is the class. No min_pos asks for the newest page.
 */
public class ClassroomParam {
    private String min_pos;
    private String count;

    /** The class whose moments are listed (also the key of its unsent moments). */
    public String unique_id;

    public ClassroomParam() {
        count = "10";
    }

    public ClassroomParam(String unique_id) {
        this();
        this.unique_id = unique_id;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
