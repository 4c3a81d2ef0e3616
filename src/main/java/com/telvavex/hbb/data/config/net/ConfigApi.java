package com.telvavex.hbb.data.config.net;

import com.telvavex.hbb.data.config.responseentity.ConfigResponseEntity;
import com.telvavex.hbb.data.config.responseentity.ParentDynamicResponse;
import com.telvavex.hbb.data.config.responseentity.TeacherDynamicResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The app's settings from the server: the environment config (endpoints, switches) and the
 * dynamic config of one user (which features are shown, and what happens when one is closed).
 */
public interface ConfigApi {

    @GET("/sb/common/configs")
    Call<ConfigResponseEntity> getConfigInfo() throws Exception;

    @GET("/sb/dynamic_config/teacher")
    Call<TeacherDynamicResponse> getTeacherDynamicConfigInfo(@QueryMap Map<String, String> param) throws Exception;

    @GET("/sb/dynamic_config/parent")
    Call<ParentDynamicResponse> getParentDynamicConfigInfo(@QueryMap Map<String, String> param) throws Exception;
}
