/*
 * Client for the feedback mailbox service. getFeedbackList sends an optional position, receives
 * raw JSON and hands it to MailListConvert to build model objects. putFeedback fills the caller's
 * parameter object with session and identity values from GlobalConstants, sends it as a JSON
 * request body and parses the reply into a BaseResponse. Both calls block until OkHttpUtils
 * returns and pass any failure on as an exception, so they must run off the UI thread if the
 * caller needs that.
 */
package com.telvavex.hbb.data.mailfeedback.net;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.google.gson.Gson;
import com.telvavex.hbb.data.common.MyRequestBody;
import com.telvavex.hbb.data.mailfeedback.convert.MailListConvert;
import com.telvavex.hbb.data.mailfeedback.model.MailFeedbackModel;
import com.telvavex.hbb.data.mailfeedback.requestentity.MailFeedbackPushParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailFeedbackApiClient {
    /**
     * Built with the JSON adapter; the API instance is created once per client and shared by both
     * methods.
     */
    private MailFeedbackApi api = RestAdapterBuilder.restJsonAdapter().create(MailFeedbackApi.class);

    public List<MailFeedbackModel> getFeedbackList(String minPos) throws Exception {
        Map<String, String> paramsMap = new HashMap<>();
        // With a null minPos the request carries no min_pos parameter at all, rather than one with
        // an empty value.
        if (minPos != null) {
            paramsMap.put("min_pos", minPos);
        }
        String result = OkHttpUtils.execute(api.getFeedbackList(paramsMap));
        List<MailFeedbackModel> list = MailListConvert.jsonToModel(result);
        return list;
    }

    /**
     * Changes the passed object: the token, class, school, user id, avatar and name set by the
     * caller are all replaced with the current GlobalConstants values before sending.
     */
    public BaseResponse putFeedback(MailFeedbackPushParam entity) throws Exception {
        entity.setAccess_token(GlobalConstants.access_token);
        entity.setClass_id(GlobalConstants.classId);
        entity.setCurrent_user_id(GlobalConstants.current_user_id);
        entity.setSchool_id(GlobalConstants.schoolId);
        entity.setUser_avatar(GlobalConstants.user_avatar);
        entity.setUser_display_name(GlobalConstants.user_name);
        entity.setUser_id(GlobalConstants.userId);

        // The filled entity is turned into JSON text and wrapped as the request body.
        String result = OkHttpUtils.execute(api.putFeedback(MyRequestBody.getRequestBody(JsonParser.toJson(entity))));
        // Only parses the reply; it does not check the return code, so callers must inspect the
        // returned BaseResponse for failure.
        BaseResponse response = new Gson().fromJson(result, BaseResponse.class);
        return response;
    }
}
