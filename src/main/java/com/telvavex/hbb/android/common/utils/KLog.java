package com.telvavex.hbb.android.common.utils;

import android.util.Log;

/**
 * Debug log of the app's own modules: tag and message straight to logcat. A null message is
 * written as "null" instead of failing.
 */
public class KLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
