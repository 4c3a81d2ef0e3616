/*
 * Holds the query for one page of class moments. Class and school are read from the global session
 * fields when the constructor runs. label_type and min_pos start null and stay null until their
 * setters are called.
 */
package com.telvavex.hbb.data.baby.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Query of one page of the current class's moments of a label type.
 */
public class ClassGroupParam {
    private String label_type;
    private String min_pos;
    private String class_id;
    private String school_id;
    private String count;

    /**
     * Unlike ClassGroupListParam, no student id is taken and no constructor accepts label_type or
     * min_pos. The caller sets both afterwards, and the page size starts as "10".
     */
    public ClassGroupParam() {
        this.class_id = GlobalConstants.classId;
        this.school_id = GlobalConstants.schoolId;
        this.count = "10";
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
