package com.telvavex.hbb.data.classmoment.net;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Class moments on the server; every reply is read as its raw JSON text.
 */
public interface ClassMomentApi {

    /** A page: class_id, label_type, count, min_pos. */
    @GET("sb/classmoment/moments")
    Call<String> getClassMomentList(@QueryMap Map<String, String> params);

    /** One moment with comments and thumbups: moment_id. */
    @GET("sb/classmoment/detail")
    Call<String> getOneClassMomentDetail(@QueryMap Map<String, String> params);

    /** Publishes a moment (MomentRequestEntity as JSON); answers moment_id, pos, status. */
    @POST("sb/classmoment/moment")
    Call<String> addClassMoment(@Body RequestBody momentJson);

    @DELETE("sb/classmoment/moment")
    Call<String> delClassMoment(@Query("moment_id") String momentId);

    /** ThumbupRequestEntity as JSON; answers data._id. */
    @POST("sb/classmoment/thumbup")
    Call<String> addClassMomentThumbup(@Body RequestBody thumbupJson);

    /** CommentRequestEntity as JSON; answers data._id. */
    @POST("sb/classmoment/comment")
    Call<String> addClassMomentComment(@Body RequestBody commentJson);

    @DELETE("sb/classmoment/comment")
    Call<String> delComment(@Query("_id") String _id);

    @POST("sb/classmoment/save_image")
    Call<String> saveImage(@Query("image") String imageMd5);
}
