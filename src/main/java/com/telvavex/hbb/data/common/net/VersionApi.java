/*
 * Declares the version check call, which sends the app build number and a platform code as query
 * parameters and reads the reply into VersionCheckReponse.
 */
package com.telvavex.hbb.data.common.net;

import com.telvavex.hbb.data.common.responseentity.VersionCheckReponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public  interface VersionApi {

    /**
     * 获得服务器最新版本
     */
    @GET("/sb/common/version_check")
    Call<VersionCheckReponse> getLatestVersion(@Query("build") String build,
                                               @Query("platform") String platform) throws Exception;
}
