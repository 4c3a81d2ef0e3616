/*
 * Carries the query fields for one page of a class group list. Every field is a string, so the
 * page size goes out as the text "10". The class, school and student ids are read from
 * GlobalConstants when the constructor runs. A param built before the session changes class keeps
 * the old ids unless its setters are called.
 */
package com.telvavex.hbb.data.baby.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Query of one page of the class group of a label type (1 moments, 2 notices, 3 cookbooks, 4 course plans) of the current class (from GlobalConstants when made). No min_pos asks for the newest page.
 */
public class ClassGroupListParam {
    private String label_type;
    private String min_pos;
    private String class_id;
    private String school_id;
    private String student_id;
    private String count;

    public ClassGroupListParam(String label_type) {
        // Delegates with a null min_pos, which asks for the newest page.
        this(label_type, null);
    }

    public ClassGroupListParam(String label_type, String min_pos) {
        this.label_type = label_type;
        this.min_pos = min_pos;
        this.class_id = GlobalConstants.classId;
        this.school_id = GlobalConstants.schoolId;
        this.student_id = GlobalConstants.studentId;
        // The page size is fixed here, and setCount is the only way to change it.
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

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
