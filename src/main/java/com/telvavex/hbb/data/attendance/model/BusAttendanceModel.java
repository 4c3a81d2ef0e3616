package com.telvavex.hbb.data.attendance.model;

import java.util.ArrayList;
import java.util.List;

/** The child's school-bus trips of a day: to school (enter) and home (leave). */
public class BusAttendanceModel {
    private List<BusAttendance> enter;
    private List<BusAttendance> leave;

    /** Never null. */
    public List<BusAttendance> getEnter() {
        return enter == null ? new ArrayList<BusAttendance>() : enter;
    }

    /** Never null. */
    public List<BusAttendance> getLeave() {
        return leave == null ? new ArrayList<BusAttendance>() : leave;
    }

    /** One stop reached: who, when (HH:mm) and which stop (attendance_type, see BusAttendanceEntity). */
    public static class BusAttendance {
        private String student_id;
        private String student_name;
        private String attendance_time;
        private String attendance_type;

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
}
