/*
 * Mutable static switches and keys shared across the app. All switches start false, so anything
 * that reads them before they are set sees those features off.
 */
package com.cmcc.hbb.android.phone.envconfigs.constant;

/**
 * Switches and third-party keys, filled by EnvConfigManager.
 */
public class EnvCommonConstants {

    public static boolean BUGTAGS_SWITCHER = false;
    public static boolean CZDA_SWITCHER = false;
    public static boolean PARENT_ACTIVITY_SWITCHER = false;

    public static String FIR_IM_TOKEN = "";
    public static String BUG_TAGS_KEY = "";
    public static String GROWINGIO_ID = "";
    public static String GROWINGIO_URLSCHEME = "";
}
