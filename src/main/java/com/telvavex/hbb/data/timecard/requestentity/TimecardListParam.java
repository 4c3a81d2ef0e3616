package com.telvavex.hbb.data.timecard.requestentity;

/**
 * Whose cards to list: the child user_id (school_id narrows the local query only).
 */
public class TimecardListParam {
    private String user_id;
    private String school_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
