package com.cmcc.hbb.android.phone.common_data.utils;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Looks at every API reply (BaseApplicationInterceptor hands it over, already decrypted). A reply
 * whose error_code says the session was taken over by another login posts a LoginConflictEvent;
 * replies that are not JSON objects are ignored.
 */
public class NetResReqControll {

    public static void controllResponse(String response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            int errorCode = json.optInt(CommonConstants.ERROR_CODE, 0);
            if (errorCode == CommonConstants.ERROR_CODE_LOGIN_CONFLICT) {
                EventBus.getDefault().post(new LoginConflictEvent());
            }
        } catch (Exception e) {
            // not a JSON object: nothing to check
        }
    }
}
