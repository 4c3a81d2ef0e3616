/*
 * Resolves a mipmap resource id by name; getIdentifier returns 0 when nothing matches.
 */
package com.cmcc.hbb.android.phone.integral.common.util;

import android.content.Context;

public class ResUtils {

    public static int getImgResIdByName(Context context, String imgName){
        int resId = context.getResources().getIdentifier(imgName,"mipmap",context.getPackageName());
        return resId;
    }
}
