/*
 * Network availability check that defers wholly to NetworkUtils, so any connected type counts.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;

public class ToolNetWork {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
