package com.telvavex.hbb.data.im.requestentity;

/**
 * Query of the family group chat's members: the asking student and its class and school. The field
 * names are the query parameter names.
 */
public class IMStudengsInfoParam {

    private String user_id;
    private String class_id;
    private String school_id;

    public IMStudengsInfoParam(String userId, String classId, String schoolId) {
        this.user_id = userId;
        this.class_id = classId;
        this.school_id = schoolId;
    }
}
