package com.telvavex.hbb.data.attendance.entity;

/**
 * One stop of a school-bus trip as the timeline shows it (attendance_type "0" start, "1" got on,
 * "2" got off, "3" arrived at school, "4" left school, "5" home); attendance_time is empty for a
 * stop not reached yet.
 */
public class BusAttendanceEntity {
    private final String student_id;
    private final String student_name;
    private final String attendance_time;
    private final String attendance_type;

    public BusAttendanceEntity(String student_id, String student_name, String attendance_time, String attendance_type) {
        this.student_id = student_id;
        this.student_name = student_name;
        this.attendance_time = attendance_time == null ? "" : attendance_time;
        this.attendance_type = attendance_type;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getAttendance_time() {
        return attendance_time;
    }

    public String getAttendance_type() {
        return attendance_type;
    }
}
