package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A parent's self-registration: an SMS code sent after the picture code is passed, the account
 * created with that SMS code (the server makes the first password), and a password of the user's
 * own set afterwards.
 */
public interface RegisterApi {

    /**
     * phone, pic_code, client_code.
     */
    @FormUrlEncoded
    @POST("/sb/register/sms")
    Call<BaseResponse> getSms(@FieldMap Map<String, String> params) throws Exception;

    @POST("/sb/register")
    Call<RegisterResponse> register(@Body RegisterParam param) throws Exception;

    @POST("/sb/register/password")
    Call<BaseResponse> setPwd(@Body RegisterPwdParam param) throws Exception;
}
