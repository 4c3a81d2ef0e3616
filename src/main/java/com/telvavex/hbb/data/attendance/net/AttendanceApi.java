package com.telvavex.hbb.data.attendance.net;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 考勤: the child's attendance of a month, the school's days off of a month, asking leave and the
 * check-ins at the school gate. Replies are read as raw JSON.
 */
public interface AttendanceApi {

    /** month: yyyy-MM; data: [{attendance_day, attendance_type, leave_type, images}]. */
    @GET("/sb/attendance/month")
    Call<String> getStudentMonthAttendance(@Query("student_id") String studentId, @Query("month") String month);

    /** month: yyyy-MM; data: {vacations: [{day, status}]}. */
    @GET("/sb/attendance/holidays")
    Call<String> getMonthHoliday(@Query("school_id") String schoolId, @Query("month") String month);

    @POST("/sb/attendance/leave")
    Call<String> addLeaveAttendance(@Body RequestBody leaveJson);

    /** data: [{_id, checkin_time, checkin_type, device_name, images}], newest first. */
    @GET("/sb/attendance/checkin_records")
    Call<String> getCheckinRecords(@Query("student_id") String studentId);
}
