package com.cmcc.hbb.android.phone.data.integral.common.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.data.integral.common.requestentity.RewardsTeacherParam;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.ClassTeacherListResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankResponse;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 积分 (integral): the user's tasks and total, the history, the rankings, the class's teachers
 * and rewarding a teacher.
 */
public interface IntegralApi {

    @GET("/sb/integral/tasks")
    Call<IntegralTaskResponse> getIntegralTasks();

    /** max_pos / min_pos: finish_time bounds ("0" for none); current_page from 1. */
    @GET("/sb/integral/details")
    Call<IntegralDetailResponse> getIntegralDetails(@QueryMap Map<String, String> params);

    @GET("/sb/integral/teacher_top")
    Call<IntegralRankResponse> getIntegralTeacherTop();

    @GET("/sb/integral/parent_top")
    Call<IntegralRankResponse> getIntegralParentTop();

    /** Reply DES-wrapped (the client is built with needResponseSecret). */
    @GET("/sb/integral/class_teachers")
    Call<ClassTeacherListResponse> getClassTeachers();

    @POST("/sb/integral/rewards_teacher")
    Call<BaseResponse> rewardsTeacher(@Body RewardsTeacherParam param);
}
