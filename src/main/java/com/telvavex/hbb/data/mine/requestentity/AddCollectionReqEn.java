package com.telvavex.hbb.data.mine.requestentity;

/**
 * An address (URL) to add to the collection or courseware list; the repository fills in the
 * school, class and user of the session.
 */
public class AddCollectionReqEn {

    private String address;
    private String school_id;
    private String class_id;
    private String teacher_id;
    private String user_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
