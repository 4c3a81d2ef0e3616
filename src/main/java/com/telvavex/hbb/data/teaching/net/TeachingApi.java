package com.telvavex.hbb.data.teaching.net;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 亲子活动 of the parent's class: the list by the user's status, one activity with the user's
 * homework, handing homework in and deleting it, marking a course seen; a teacher's publishing,
 * deleting and reading of activities. Replies are read as raw
 * JSON ({return_code, error_code, error_msg, data}).
 */
public interface TeachingApi {

    /** status 0 not done / 1 done; min_pos an updated_at to page below (empty: newest page). */
    @GET("/sb/family_activity/list")
    Call<String> getFamilyActivityList(@Query("class_id") String classId, @Query("user_id") String userId,
                                       @Query("status") int status,
                                       @Query("max_create_ts") String maxCreateTs, @Query("min_pos") String minPos);

    @GET("/sb/family_activity/detail")
    Call<String> getFamilyActivityDetail(@Query("activity_id") String activityId, @Query("user_id") String userId);

    @POST("/sb/family_activity/homework")
    Call<String> submitHomework(@Body RequestBody homeworkJson);

    @DELETE("/sb/family_activity/homework")
    Call<String> delHomework(@Query("homework_id") String homeworkId);

    @POST("/sb/family_activity/status")
    Call<String> updateFamilyActivityStatus(@Query("activity_id") String activityId, @Query("user_id") String userId);

    /** A teacher's new activity for the class (a JSON AddFamilyActivityReqEn). */
    @POST("/sb/family_activity/teacher/activity")
    Call<String> pubFamilyActivity(@Body RequestBody activityJson);

    @DELETE("/sb/family_activity/teacher/activity")
    Call<String> delFamilyActivity(@Query("activity_id") String activityId);

    /** The teacher has read the homework handed in for the activity. */
    @POST("/sb/family_activity/teacher/read")
    Call<String> teacherUpdateReadStatus(@Query("activity_id") String activityId);
}
