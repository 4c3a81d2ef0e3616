package com.telvavex.hbb.data.auth.net;

import com.telvavex.hbb.data.auth.responseentity.DesSecretResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The test environment's key service: the time and the token made from it prove the caller.
 */
public interface DesSecretApi {

    @GET("des_key")
    Call<DesSecretResponse> getSecretKey(@Query("time") String time, @Query("token") String token) throws Exception;
}
