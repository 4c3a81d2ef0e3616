package com.telvavex.hbb.data.homecontactbook.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.homecontactbook.requestentity.CreateContactBookParam;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendOrSaveHomeContactBookEntity;
import com.telvavex.hbb.data.homecontactbook.requestentity.SendReplyParams;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactBookStudentResponse;
import com.telvavex.hbb.data.homecontactbook.responseentity.HomeContactParentCardResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 家园联系本: the daily contact card a teacher fills in for each child and the parent answers.
 * Dates are "yyyy-MM" for a month and "yyyy-MM-dd" for a day. Bodies go as JSON.
 */
public interface HomeContactBookApi {

    /** The teacher's cards of one day (and whether the class has a card template). */
    @GET("/sb/homecontact/teacher/cards")
    Call<HomeContactBookResponse> getTeacherHomeContactCard(@Query("date") String date);

    /** The teacher's prepared cards, sent to the parents. */
    @POST("/sb/homecontact/teacher/push")
    Call<BaseResponse> sendReadySaveHomeContactBook(@Body RequestBody body);

    @DELETE("/sb/homecontact/teacher/card")
    Call<BaseResponse> deleteHomeContactCard(@Query("date") String date);

    @POST("/sb/homecontact/teacher/card")
    Call<BaseResponse> sendOrSaveHomeContactBook(@Body SendOrSaveHomeContactBookEntity entity);

    @GET("/sb/homecontact/teacher/students")
    Call<HomeContactBookStudentResponse> getHomeContactStudent(@Query("date") String date);

    @POST("/sb/homecontact/teacher/book")
    Call<HomeContactBookStudentResponse> createContactBook(@Body CreateContactBookParam param);

    @GET("/sb/homecontact/teacher/student")
    Call<HomeContactBookStudentResponse> getOneStudentContactBook(@Query("student_id") String student_id,
                                                                  @Query("date") String date,
                                                                  @Query("class_id") String class_id);

    /** The days of a month ("yyyy-MM") that hold a card for the parent's child. */
    @GET("/sb/homecontact/parent/cards")
    Call<HomeContactParentCardResponse> getParentHomeContactCard(@Query("date") String date);

    /** The child's card of one day ("yyyy-MM-dd"): an empty list when there is none. */
    @GET("/sb/homecontact/parent/card")
    Call<HomeContactBookStudentResponse> getParentDetailCard(@Query("date") String date);

    /** The parent's answer to one card. */
    @POST("/sb/homecontact/parent/reply")
    Call<BaseResponse> parentReplay(@Body SendReplyParams params);
}
