/*
 * Boolean flags kept in the one private preferences file named by FILE_NAME, which each call looks
 * up again from the context.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app-wide settings (flags such as "no disturb"), kept in one preferences file.
 */
public class SharedUtils {

    private static final String FILE_NAME = "hbb_shared_data";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply changes memory at once and writes the file in the background, giving no result.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
