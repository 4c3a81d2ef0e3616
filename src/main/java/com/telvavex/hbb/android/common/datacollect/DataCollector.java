package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an error report says about where it happened: the app's version and the device and system
 * it runs on.
 */
public class DataCollector {

    @NonNull
    public static JSONObject collectDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("packageName", context.getPackageName());
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("versionName", pi.versionName == null ? "" : pi.versionName);
                info.put("versionCode", pi.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                info.put("versionName", "");
            }
            info.put("brand", Build.BRAND);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("device", Build.DEVICE);
            info.put("sdkInt", Build.VERSION.SDK_INT);
            info.put("release", Build.VERSION.RELEASE);
            info.put("fingerprint", Build.FINGERPRINT);
        } catch (JSONException e) {
            // Only strings and numbers go in, which org.json always takes.
            e.printStackTrace();
        }
        return info;
    }
}
