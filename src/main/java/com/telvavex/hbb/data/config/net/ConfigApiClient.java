/*
 * Fetches a user's dynamic configuration for the teacher or the parent app. Each method builds the
 * same query map from GlobalConstants, the device version code and channel, and the requested
 * user_id. It then runs the matching ConfigApi call through OkHttpUtils and returns the parsed
 * response. Errors propagate to the caller as exceptions.
 */
package com.telvavex.hbb.data.config.net;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.config.responseentity.ParentDynamicResponse;
import com.telvavex.hbb.data.config.responseentity.TeacherDynamicResponse;

import java.util.HashMap;
import java.util.Map;

public class ConfigApiClient {
    private ConfigApi api;

    public ConfigApiClient() {
        api = RestAdapterBuilder.restAdapter().create(ConfigApi.class);
    }

    public TeacherDynamicResponse getTeacherDynamicConfig(String user_id) throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        param.put("app", GlobalConstants.client_role);
        // current_user_id and access_token come from GlobalConstants, while user_id is the account
        // whose configuration is requested, so the two can differ.
        param.put("current_user_id", GlobalConstants.current_user_id);
        param.put("access_token", GlobalConstants.access_token);
        param.put("user_id", user_id);
        param.put("platform", "1");
        // The version code is joined with an empty string to make it text, because the map holds
        // only strings.
        param.put("build_num", DeviceTools.getVersionCode(GlobalConstants.context) + "");
        param.put("module_name", "");
        param.put("channel", DeviceTools.getChannelName(GlobalConstants.context));

        return OkHttpUtils.execute(api.getTeacherDynamicConfigInfo(param));
    }

    public ParentDynamicResponse getParentDynamicConfig(String user_id) throws Exception {
        Map<String, String> param = new HashMap<String, String>();
        param.put("app", GlobalConstants.client_role);
        param.put("current_user_id", GlobalConstants.current_user_id);
        param.put("access_token", GlobalConstants.access_token);
        param.put("user_id", user_id);
        param.put("platform", "1");
        param.put("build_num", DeviceTools.getVersionCode(GlobalConstants.context) + "");
        param.put("module_name", "");
        param.put("channel", DeviceTools.getChannelName(GlobalConstants.context));
        return OkHttpUtils.execute(api.getParentDynamicConfigInfo(param));
    }
}
