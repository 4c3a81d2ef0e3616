package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * Query of one page of the home feed, for the current student, class and school (taken from GlobalConstants when made). No min_pos asks for the newest page (a refresh); min_pos is the pos of the last item shown for the next older page.
 */
public class HomeListParam {
    private String student_id;
    private String class_id;
    private String school_id;
    private String user_id;
    private String count;
    private String min_pos;

    public HomeListParam() {
        student_id = GlobalConstants.studentId;
        class_id = GlobalConstants.classId;
        school_id = GlobalConstants.schoolId;
        user_id = GlobalConstants.userId;
        count = "20";
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMin_pos() {
        return min_pos;
    }

    public void setMin_pos(String min_pos) {
        this.min_pos = min_pos;
    }
}
