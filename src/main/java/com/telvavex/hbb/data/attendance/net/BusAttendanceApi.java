/*
 * Retrofit declarations for the school-bus attendance endpoints: a parent's trips of a day,
 * confirming the child home, and reading and updating the safe-car list. Three of the four replies
 * come back as raw text for the caller to parse; only confirming home is read as BaseResponse.
 */
package com.telvavex.hbb.data.attendance.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.attendance.requestentity.BusAttendanceParam;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** 校车考勤: the child's bus trips of a day, confirming the child home, the safe-car list. */
public interface BusAttendanceApi {

    @GET("/sb/bus_attendance/parent")
    Call<String> getParentBusAttendance(@Query("datetime") String datetime);

    @POST("/sb/bus_attendance/go_home")
    Call<BaseResponse> postGoHome(@Body BusAttendanceParam param);

    /**
     * Every map entry becomes a query parameter, so the caller picks the filters.
     */
    @GET("/sb/bus_attendance/safe_car")
    Call<String> getSafeCarInfo(@QueryMap Map<String, String> params);

    @POST("/sb/bus_attendance/safe_car")
    Call<String> updateSafeCarInfo(@Body RequestBody body);
}
