/*
 * Adds the signed-in user id, school id and class id from GlobalConstants to a request parameter
 * map, overwriting any existing keys.
 */
package com.telvavex.hbb.data.common;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

import java.util.Map;

public class RestUtil {
    //向map中添加教师 家长端验证信息
    public static Map addRequestParam(Map map, String userKey) {
        map.put(userKey, GlobalConstants.userId);
        map.put("school_id", GlobalConstants.schoolId);
        map.put("class_id", GlobalConstants.classId);
        return map;
    }
}
