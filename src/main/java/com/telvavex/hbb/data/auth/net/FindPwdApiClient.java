/*
 * Sends a password change as a single request. modifyPassword builds a new Retrofit adapter for
 * each call, wraps the given string in a request body through MyRequestBody, executes it and
 * returns the response string.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.common.MyRequestBody;

public class FindPwdApiClient {

    public static final String TAG = "FindPwdApiClient";

    public FindPwdApiClient() {

    }

    public String modifyPassword(String param) throws Exception {
        FindPwdApi findPwdApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.API_ENDPOINT, false, true, false).create(FindPwdApi.class);
        String res = OkHttpUtils.execute(findPwdApi.modifyPassword(
                MyRequestBody.getRequestBody(param)));
        return res;
    }
}
