/*
 * Builds its DesSecretApi once per instance against the secret-key endpoint. It then fetches key
 * information by sending the caller's time value together with a token that UrlConstants derives
 * from that same value, and returns the parsed DesSecretResponse.
 */
package com.telvavex.hbb.data.auth.net;

import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.auth.responseentity.DesSecretResponse;
import com.telvavex.hbb.data.common.utils.TestLogUtils;

public class DesSecretClient {

    private DesSecretApi desSecretApi = RestAdapterBuilder.getRestAdapter(EnvUrlConstants.TEST_SECRET_KEY_END_POINT, true).create(DesSecretApi.class);

    public DesSecretResponse getSecretKeyInfo(String time) throws Exception {
        TestLogUtils.log_d("DesSecretApi","开始获取数据");
        return OkHttpUtils.execute(desSecretApi.getSecretKey(time,UrlConstants.generateSecretKeyToken(time)));
    }
}
