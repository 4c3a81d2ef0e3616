package com.telvavex.hbb.domain.attendance.models;

import java.io.Serializable;
import java.util.List;

/**
 * The child's attendance on one day (attendance_day, yyyy-MM-dd): attendance_type 0 absent,
 * 1 entered, 2 present, 3 on leave (leave_type "1" sick, "0" casual); images are the check-in
 * photos.
 */
public class AttendanceEntity implements Serializable {
    private String attendance_day;
    private int attendance_type;
    private String leave_type;
    private List<String> images;

    public String getAttendance_day() {
        return attendance_day;
    }

    public void setAttendance_day(String attendance_day) {
        this.attendance_day = attendance_day;
    }

    public int getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(int attendance_type) {
        this.attendance_type = attendance_type;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
