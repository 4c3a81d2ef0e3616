package com.telvavex.hbb.data.baby.requestentity;

/**
 * Query of one page of a child's growth timeline. publish_type 1 is the parent's own publishing (it also selects which unsent moments are shown in front); unique_id is the user the unsent moments were published by. No min_pos asks for the newest page; min_pos is the created_at of the last entry shown for the next older page.
 */
public class GrowupTimelineParam {
    private int publish_type;
    private String student_id;
    private String min_pos;
    private String unique_id;
    private String count;

    public GrowupTimelineParam(int publish_type, String student_id, String unique_id) {
        this(publish_type, student_id, null, unique_id);
    }

    public GrowupTimelineParam(int publish_type, String student_id, String min_pos, String unique_id) {
        this.publish_type = publish_type;
        this.student_id = student_id;
        this.min_pos = min_pos;
        this.unique_id = unique_id;
        this.count = "10";
    }

    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
