package com.telvavex.hbb.data.auth.net;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Signing in and the signed-in account's profile. The replies are read as text: login gives
 * {return_code, error_code, error_msg, access_token, current_user_id}; the profiles come as
 * {"parent": {...}} and {"teacher": {...}}.
 */
public interface AuthApi {

    /**
     * username, password, client_role (0 teacher, 1 parent) and request_from, form-encoded (the
     * client DES-wraps the body).
     */
    @FormUrlEncoded
    @POST("/sb/authentication/login")
    Call<String> login(@FieldMap Map<String, String> map) throws Exception;

    @GET("/sb/parent/info")
    Call<String> getParentInfo() throws Exception;

    @GET("/sb/teacher/info")
    Call<String> getTeacherInfo() throws Exception;

    /** Changes the logged-in parent's password: {old_password, new_password}. */
    @POST("/sb/authentication/change_password")
    Call<String> changePassword(@Body RequestBody body) throws Exception;
}
