package com.telvavex.hbb.data.main.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.main.requestentity.CommentParam;
import com.telvavex.hbb.data.main.requestentity.DontAttentionParam;
import com.telvavex.hbb.data.main.requestentity.NotificationConfirmParam;
import com.telvavex.hbb.data.main.requestentity.ThumbupsParam;
import com.telvavex.hbb.data.main.responseentity.ClassroomResponse;
import com.telvavex.hbb.data.main.responseentity.OneClassGroupResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The home feed and what a parent does to its items. getDatas is read as a raw JSON string (the
 * repository checks the envelope and maps business_data by type itself); the others are typed.
 */
public interface HomeListApi {

    /** A page of the feed: student_id, class_id, school_id, user_id, count, min_pos. */
    @GET("sb/home/aggregations")
    Call<String> getDatas(@QueryMap Map<String, String> params);

    /** A page of one class's moments: unique_id (the class), count, min_pos. */
    @GET("sb/home/classroom")
    Call<ClassroomResponse> getClassroomDatas(@QueryMap Map<String, String> params);

    /** One moment with its current thumbups, comments and receipts. */
    @GET("sb/home/moment")
    Call<OneClassGroupResponse> findOne(@Query("moment_id") String moment_id);

    @POST("sb/home/receipt")
    Call<BaseResponse> confirmReceipts(@Body NotificationConfirmParam param);

    /** A like; the reply's data._id is the like's id. */
    @POST("sb/home/thumbup")
    Call<CommonDataResponse> thumbups(@Body ThumbupsParam param);

    /** Removes a feed item: _id or business_id, business_type. */
    @DELETE("sb/home/aggregation")
    Call<CommonDataResponse> deleteData(@QueryMap Map<String, String> params);

    @POST("sb/home/dont_attention")
    Call<CommonDataResponse> dontAttention(@Body DontAttentionParam param);

    /** A comment; the reply's data._id is the comment's id. */
    @POST("sb/home/comment")
    Call<CommonDataResponse> addClassGroupComment(@Body CommentParam param);

    @DELETE("sb/home/comment")
    Call<BaseResponse> deleteClassGroupComment(@Query("_id") String _id);
}
