/*
 * The constructor copies the ids from GlobalConstants, so if those values change after
 * construction this param keeps the old ones; the setters can override either id.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Query of the top ads of the current school (from GlobalConstants when made).
 */
public class AdParam {
    private String school_id;
    private String class_id;

    public AdParam() {
        school_id = GlobalConstants.schoolId;
        class_id = GlobalConstants.classId;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
