/*
 * Prints two messages joined by a dashed separator to standard output.
 */
package com.telvavex.hbb.data.common.utils;

/**
 * 打印工具类
 */
public class TestLogUtils {
    public static final String TAG = "LogUtilsUtils";
    public static void log_d(String msg_1,String msg){
        System.out.println(msg_1+"-------"+msg);
    }
}
