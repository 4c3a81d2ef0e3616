/*
 * Declares the Retrofit calls behind the 我的 pages, for both parent and teacher accounts; each
 * method only builds a Call, and callers must execute it. Every path begins with "/", so Retrofit
 * resolves it against the host of the base URL and drops any path that the base URL carries.
 * Avatar calls send only the parameter object, so any upload happens before the call.
 */
package com.telvavex.hbb.data.mine.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.mine.requestentity.BabyInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.CancelInvitationParam;
import com.telvavex.hbb.data.mine.requestentity.ParentAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.ParentInfoUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherAvatarUpdateParam;
import com.telvavex.hbb.data.mine.requestentity.TeacherInfoUpdateParam;
import com.telvavex.hbb.data.mine.responseentity.IntegralMallResponse;
import com.telvavex.hbb.data.mine.responseentity.MineBabyListResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的: the logged-in account's details, babies, invitations and integral mall. Bodies go as JSON.
 */
public interface MineApi {

    @POST("/sb/parent/avatar")
    Call<BaseResponse> updateParentAvatar(@Body ParentAvatarUpdateParam param);

    @POST("/sb/parent/info")
    Call<BaseResponse> updateParentInfo(@Body ParentInfoUpdateParam param);

    @POST("/sb/parent/student")
    Call<BaseResponse> updateBabyInfo(@Body BabyInfoUpdateParam param);

    /**
     * Unlike the other changes, this reply is parsed as CommonDataResponse rather than
     * BaseResponse.
     */
    @DELETE("/sb/parent/student")
    Call<CommonDataResponse> deleteBabyInfo(@Query("student_id") String student_id);

    @GET("/sb/parent/students")
    Call<MineBabyListResponse> getMineBabyList();

    @POST("/sb/parent/invitation/cancel")
    Call<BaseResponse> cancelInvitation(@Body CancelInvitationParam param);

    /**
     * Has no parameters; the server works out the account from the request itself.
     */
    @GET("/sb/parent/invitation_code")
    Call<CommonDataResponse> getInvitationCode();

    @POST("/sb/teacher/avatar")
    Call<BaseResponse> updateTeacherAvatar(@Body TeacherAvatarUpdateParam param);

    @POST("/sb/teacher/info")
    Call<BaseResponse> updateTeacherInfo(@Body TeacherInfoUpdateParam param);

    @GET("/sb/parent/integral_mall")
    Call<IntegralMallResponse> getIntegralMall();
}
