package com.telvavex.hbb.data.attendance.requestentity;

/** The day (yyyy-MM-dd) a parent confirms the child home. */
public class BusAttendanceParam {
    private String datetime;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
