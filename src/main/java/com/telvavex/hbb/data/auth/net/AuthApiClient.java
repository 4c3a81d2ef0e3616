/*
 * Wraps the AuthApi Retrofit interface behind methods that return strings. The constructor builds
 * one adapter with getClient(true, false), and getAuthApi exposes its AuthApi to callers that
 * issue their own calls. The two info methods each build a fresh adapter with the default
 * getClient(), run their request through OkHttpUtils.execute and return the response as a string.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.StringConverterFactory;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

import retrofit2.Retrofit;

public class AuthApiClient {

    private AuthApi infoApi;
    private AuthApi authApi;

    public AuthApiClient() {
        Retrofit authAdapter = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient(true, false))
                .build();
        authApi = authAdapter.create(AuthApi.class);
    }

    public String getParentInfo() throws Exception {
        Retrofit infoAdapter = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient())
                .build();
        // Rebuilt and reassigned on every call, so infoApi only holds the instance from the latest
        // info request.
        infoApi = infoAdapter.create(AuthApi.class);
        return OkHttpUtils.execute(infoApi.getParentInfo());
    }

    public String getTeacherInfo() throws Exception {
        Retrofit infoAdapter = new Retrofit.Builder()
                .baseUrl(EnvUrlConstants.API_ENDPOINT)
                .addConverterFactory(new StringConverterFactory())
                .client(RestAdapterBuilder.getClient())
                .build();
        infoApi = infoAdapter.create(AuthApi.class);
        return OkHttpUtils.execute(infoApi.getTeacherInfo());
    }

    public AuthApi getAuthApi() {
        return authApi;
    }
}
