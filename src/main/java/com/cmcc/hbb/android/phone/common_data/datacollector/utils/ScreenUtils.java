/*
 * Reads the display metrics of the context's resources to give the screen width in pixels and to
 * turn dp values into pixels.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.content.Context;

/**
 * Screen size and density conversions.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest, so at density 1.5, 7 dp is 10.5 + 0.5
        // = 11 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
