package com.telvavex.hbb.domain.teaching.requestentity;

/**
 * A family activity a teacher publishes to a class: its type (1 homework, 2 course) and content.
 * The teacher's class, school and id are filled in when it is sent.
 */
public class AddFamilyActivityReqEn {
    private String class_id;
    private String school_id;
    private String user_id;
    private int type;
    private String content;

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
