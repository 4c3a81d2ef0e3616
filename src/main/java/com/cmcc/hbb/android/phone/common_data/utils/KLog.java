package com.cmcc.hbb.android.phone.common_data.utils;

import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;

/**
 * Debug log of the data layer; prints only while CommonConstants.sLogDebug is on.
 */
public class KLog {

    public static void d(String tag, String msg) {
        if (CommonConstants.sLogDebug) {
            Log.d(tag == null ? "KLog" : tag, msg == null ? "null" : msg);
        }
    }
}
