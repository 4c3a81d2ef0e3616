/*
 * Request body for a leave request, filled through setters and read by serialization. Only the
 * days and the leave type have getters, so the user, class and school fields can be set but are
 * never read back in code.
 */
package com.telvavex.hbb.domain.attendance.requestentity;

import java.util.List;

/** Asking leave for the child on some days (attendances, yyyy-MM-dd): leave_type "1" sick, "0" casual. */
public class LeaveAttendanceRequestEntity {
    private String user_id;
    private String user_name;
    private String class_id;
    private String school_id;
    /**
     * One entry per day on leave, stored as the list given. It stays null if never set.
     */
    private List<String> attendances;
    private String leave_type;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public List<String> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<String> attendances) {
        this.attendances = attendances;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }
}
