package com.telvavex.hbb.android.common.utils;

import android.content.Context;

public class DpUtil {

    public static int dip2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }
}
