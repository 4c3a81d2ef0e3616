/*
 * Writes tagged log lines to Android's Log and to standard output. One static debug flag gates
 * them; it starts true and applies to every call until setIsDebug changes it.
 */
package com.beldania.framework.utils;

import android.util.Log;

/**
 * Log日志打印类
 *
 */
public class Logs {

    private static final String TAG = "AFramework";

    private static boolean isDebug = true;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(Object obj) {
        // A null obj throws NullPointerException here even when debugging is off.
        i(TAG, obj.toString());
    }

    public static void i(String object) {
        i(TAG, object);
    }

    public static void i(String tag, String object) {
        if (isDebug)
            Log.i(tag, object);
    }

    public static void println(String object) {
        println(TAG, object);
    }

    public static void println(String tag, String object) {
        if (isDebug)
            System.out.println(String.format("%s--->:%s", tag, object));
    }

}
