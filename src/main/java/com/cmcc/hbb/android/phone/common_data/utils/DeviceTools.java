package com.cmcc.hbb.android.phone.common_data.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Facts about the installed app and the device that requests carry.
 */
public class DeviceTools {
    private static final String PREFS = "hbb_device";
    private static final String KEY_CLIENT_CODE = "client_code";

    /**
     * A code that identifies this device to the captcha service: MD5 of the Android id, or of a
     * random id kept in the app's preferences when there is none. It stays the same between calls.
     */
    public static String getClientCode(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            androidId = sp.getString(KEY_CLIENT_CODE, "");
            if (TextUtils.isEmpty(androidId)) {
                androidId = UUID.randomUUID().toString();
                sp.edit().putString(KEY_CLIENT_CODE, androidId).apply();
            }
        }
        return DateLayerUtil.md5(androidId);
    }

    /** versionCode of the installed package, 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The distribution channel named by the manifest meta-data UMENG_CHANNEL, "" when absent. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return String.valueOf(channel);
                }
            }
        } catch (Exception e) {
            KLog.d("DeviceTools", "no channel: " + e);
        }
        return "";
    }
}
