/*
 * Declares logging calls: saveLog posts to a path chosen at runtime, such as the path constants
 * here, and sendLogToDingding posts a prepared JSON body, with the reply read as a string.
 */
package com.telvavex.hbb.data.common.net;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LogApi {

    /* 进入App  */
    public static final String OPEN_APP = "/sb/open/app";
    public static final String SHARE_CMS = "/sb/share/cms";
    public static final String SHARE_CLOUD_STORAGE = "/sb/share/CloudStorage";
    public static final String SHARE_MOMENT = "/sb/share/moment";
    /**
     * Holds a %s slot, so it must go through String.format before saveLog; saveLog inserts the
     * path with encoded = true, leaving its slashes unescaped.
     */
    public static final String SHARE_H5 = "/sb/share/%s";
    public static final String SHARE_REGISTER = "/sb/share/register";
    public static final String SHARE_PRINCIPAL_COLLEGE = "/sb/share/principalCollege";



    /**
     *
     * @param urlPath 上传到服务器的url地址
     * @return  Call
     * @throws Exception 网络异常
     */
    @POST("{urlPath}")
    Call<BaseResponse> saveLog(@Path(value = "urlPath", encoded = true) String urlPath) throws Exception;


    @POST("/robot/send?access_token=YOUR_ACCESS_TOKEN")
    Call<String> sendLogToDingding(@Body RequestBody requestBody) throws Exception;

}
