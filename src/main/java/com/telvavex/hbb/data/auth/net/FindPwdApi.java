package com.telvavex.hbb.data.auth.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The steps of finding a forgotten password: the picture code (gives a token), the phone must be
 * registered, an SMS code sent with that token, the SMS code checked (gives the token for the
 * change), the new password. Replies are read as text.
 */
public interface FindPwdApi {

    /**
     * JSON {client_code, pic_code}.
     */
    @POST("/sb/find_pwd/picture")
    Call<String> checkPicture(@Body RequestBody body) throws Exception;

    /**
     * phone.
     */
    @GET("/sb/find_pwd/phone")
    Call<String> checkPhone(@QueryMap Map<String, String> params) throws Exception;

    /**
     * phone, token (from the picture check), client_code.
     */
    @FormUrlEncoded
    @POST("/sb/find_pwd/sms")
    Call<String> getSms(@FieldMap Map<String, String> params) throws Exception;

    /**
     * JSON {phone, sms_code}.
     */
    @POST("/sb/find_pwd/sms_check")
    Call<String> checkSms(@Body RequestBody body) throws Exception;

    /**
     * JSON {token, phone, password}, DES-wrapped by the client.
     */
    @POST("/sb/find_pwd/password")
    Call<String> modifyPassword(@Body RequestBody body) throws Exception;
}
