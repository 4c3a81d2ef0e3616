package com.telvavex.hbb.domain.attendance.responseentity;

import java.util.ArrayList;
import java.util.List;

/** The child's attendance of a month, one wrapper per day that has a record. */
public class MonthAttendanceResponseEntity {
    private List<AttendanceEntityWrapper> attendanceEntityWrappers = new ArrayList<>();

    public List<AttendanceEntityWrapper> getAttendanceEntityWrappers() {
        return attendanceEntityWrappers;
    }

    public void setAttendanceEntityWrappers(List<AttendanceEntityWrapper> attendanceEntityWrappers) {
        this.attendanceEntityWrappers = attendanceEntityWrappers;
    }

    @Override
    public String toString() {
        return "MonthAttendanceResponseEntity{" + attendanceEntityWrappers.size() + " days}";
    }
}
