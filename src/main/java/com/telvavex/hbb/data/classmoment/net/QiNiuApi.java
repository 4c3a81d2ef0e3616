package com.telvavex.hbb.data.classmoment.net;

import com.telvavex.hbb.data.classmoment.responseentity.UploadTokenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Upload tokens for the Qiniu file store, one per kind of file (function_key names the bucket's
 * use, e.g. the pictures or the videos of moments).
 */
public interface QiNiuApi {

    @GET("uptoken")
    Call<UploadTokenResponse> getUpToken(@Query("function_key") String function_key) throws Exception;
}
