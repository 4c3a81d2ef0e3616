/*
 * Groups one day's attendance records under that day's date, as held in
 * MonthAttendanceResponseEntity's list. It is a plain Serializable holder with no checks, so the
 * list may be null or empty, and readers must allow for that before taking the first entity.
 */
package com.telvavex.hbb.domain.attendance.responseentity;

import com.telvavex.hbb.domain.attendance.models.AttendanceEntity;

import java.io.Serializable;
import java.util.List;

/** The attendance of one day (date, yyyy-MM-dd); the first entity is the day's state. */
public class AttendanceEntityWrapper implements Serializable {
    private String date;
    private List<AttendanceEntity> attendanceEntities;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AttendanceEntity> getAttendanceEntities() {
        return attendanceEntities;
    }

    public void setAttendanceEntities(List<AttendanceEntity> attendanceEntities) {
        this.attendanceEntities = attendanceEntities;
    }
}
