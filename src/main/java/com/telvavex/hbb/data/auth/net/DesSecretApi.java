package com.telvavex.hbb.data.auth.net;

import com.telvavex.hbb.data.auth.responseentity.DesSecretResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The key service of the test environment: the time and the token made from it (an MD5 over this
 * path, the time and the secret) prove the caller.
 */
public interface DesSecretApi {

    @GET("/sb/authentication/des_secret_key")
    Call<DesSecretResponse> getSecretKey(@Query("time") String time, @Query("token") String token) throws Exception;
}
