package com.telvavex.hbb.android.common.permission;

import android.content.Context;

import com.telvavex.hbb.android.common.utils.ApplicationUtils;

/**
 * Where the user goes to grant a permission that was refused: the app's page in the system
 * settings.
 */
public class PermissionSetting {

    public static void startActivity(Context context) {
        ApplicationUtils.startApplicationSetting(context);
    }
}
