/*
 * Retrofit interface for the group chat endpoint: a GET whose query string is built from the given
 * parameter map.
 */
package com.telvavex.hbb.data.im.net;

import com.telvavex.hbb.data.im.responseentity.IMGroupDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IMApi {
    /**
     * Each map entry becomes one query parameter.
     */
    @GET("/sb/common/groupchat")
    Call<IMGroupDataEntity> parentGetParentsInfo(@QueryMap Map<String, String> params) throws Exception;
}
