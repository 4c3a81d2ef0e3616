package com.telvavex.hbb.data.baby.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.baby.requestentity.AcceptInvitationParam;
import com.telvavex.hbb.data.baby.requestentity.CreateBabyParam;
import com.telvavex.hbb.data.baby.requestentity.InvitationLinkParam;
import com.telvavex.hbb.data.baby.requestentity.UnBindRelationParam;
import com.telvavex.hbb.data.baby.responseentity.ClassClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassGroupResponse;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsResponse;
import com.telvavex.hbb.data.baby.responseentity.FamilyMemberResponse;
import com.telvavex.hbb.data.baby.responseentity.FeaturesResponse;
import com.telvavex.hbb.data.baby.responseentity.GrowupTimelineResponse;
import com.telvavex.hbb.data.baby.responseentity.NewestResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The baby tab's server calls. getFeaturesByParents and getNewest are served by the parenting
 * recommendation and topic services (their own base URLs); the rest by the API endpoint.
 */
public interface BabyApi {

    @GET("sb/baby/family_members")
    Call<FamilyMemberResponse> getFamilyMembers(@Query("student_id") String student_id);

    /** student_id, publish_type, unique_id, count, min_pos (created_at of the last entry shown). */
    @GET("sb/baby/growup_timeline")
    Call<GrowupTimelineResponse> getGrowupTimeline(@QueryMap Map<String, String> params);

    @DELETE("sb/baby/growup_timeline")
    Call<BaseResponse> delGrowupTimeline(@Query("moment_id") String moment_id);

    /** school_id, class_id. */
    @GET("sb/baby/class_statistics")
    Call<ClassStatisticsResponse> getClassStatistics(@QueryMap Map<String, String> params);

    @POST("sb/baby/create")
    Call<BaseResponse> createBaby(@Body CreateBabyParam param);

    @POST("sb/baby/unbind")
    Call<BaseResponse> unBindReleation(@Body UnBindRelationParam param);

    @POST("sb/baby/accept_invitation")
    Call<BaseResponse> acceptInvitation(@Body AcceptInvitationParam param);

    /** An invitation link; the reply's data.url is its short form. */
    @POST("sb/baby/short_url")
    Call<CommonDataResponse> createShortUrl(@Body InvitationLinkParam param);

    /** class_id, school_id, label_type, count, min_pos. */
    @GET("sb/baby/moments")
    Call<ClassGroupResponse> getMoments(@QueryMap Map<String, String> params);

    /** label_type, class_id, school_id, student_id, count, min_pos. */
    @GET("sb/baby/class_group")
    Call<ClassClassGroupResponse> getClassGroupDatas(@QueryMap Map<String, String> params);

    /** The daily sign-in task of the current user. */
    @POST("sb/baby/task_sign")
    Call<CommonDataResponse> taskSign(@Query("sign_date") String sign_date);

    /** Recommended articles: page (from 0), count. */
    @GET("features")
    Call<FeaturesResponse> getFeaturesByParents(@QueryMap Map<String, Integer> params);

    /** The newest parenting topic. */
    @GET("newest")
    Call<NewestResponse> getNewest();
}
