package com.cmcc.hbb.android.phone.common_data.model;

/**
 * Cached teacher of a school: _id is the teacher's user_id, data the teacher's JSON as the server
 * sent it, school_id the school it was loaded for. Table TEACHER_MODEL (TeacherModelDao).
 */
public class TeacherModel {
    public String _id;
    public String data;
    public String school_id;

    public TeacherModel() {
    }

    public TeacherModel(String _id, String data, String school_id) {
        this._id = _id;
        this.data = data;
        this.school_id = school_id;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }
}
