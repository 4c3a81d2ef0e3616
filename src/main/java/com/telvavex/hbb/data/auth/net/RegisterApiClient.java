/*
 * Creates its RegisterApi once per instance from a Retrofit adapter on the main API endpoint.
 * setPwd sends the RegisterPwdParam object as given and returns the BaseResponse from
 * OkHttpUtils.execute, letting any exception from the call reach the caller.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.requestentity.RegisterPwdParam;

import retrofit2.Retrofit;

public class RegisterApiClient {

    public static final String TAG = "RegisterApiClient";

    private RegisterApi api;

    public RegisterApiClient() {
        Retrofit retrofit = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, true, true, false);
        api = retrofit.create(RegisterApi.class);
    }

    public BaseResponse setPwd(RegisterPwdParam param) throws Exception {
        return OkHttpUtils.execute(api.setPwd(param));
    }
}
