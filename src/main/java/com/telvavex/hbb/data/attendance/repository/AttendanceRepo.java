package com.telvavex.hbb.data.attendance.repository;

import com.telvavex.hbb.domain.attendance.requestentity.LeaveAttendanceRequestEntity;

import rx.Observable;

/** The child's attendance: a month, the school's days off, asking leave, the gate check-ins. */
public interface AttendanceRepo {

    /** MonthAttendanceResponseEntity of the month (yyyy-MM). */
    Observable getStudentMonthAttendance(String yearMonth);

    /** MonthHolidayRespEn of the month (yyyy-MM). */
    Observable getMonthHoliday(String yearMonth);

    /** ResponseEntity of the leave asked. */
    Observable addLeaveAttendance(LeaveAttendanceRequestEntity requestEntity);

    /** List of CheckinRecordEntity, newest first. */
    Observable getCheckinRecords();
}
