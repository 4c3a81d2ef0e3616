// Stand-in for the Umeng social share SDK (not served): its global switches.
package com.umeng.socialize;

public class Config {
    /** Log what the share SDK does. */
    public static boolean DEBUG = false;
}
