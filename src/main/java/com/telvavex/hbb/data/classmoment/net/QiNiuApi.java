package com.telvavex.hbb.data.classmoment.net;

import com.telvavex.hbb.data.classmoment.responseentity.UploadTokenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The file storage's token service (QINIU_API_ENDPOINT).
 */
public interface QiNiuApi {

    /** A token for one upload into the storage of function_key (e.g. "pictureshemujia"). */
    @GET("sb/upload_token")
    Call<UploadTokenResponse> getUpToken(@Query("function_key") String function_key);
}
