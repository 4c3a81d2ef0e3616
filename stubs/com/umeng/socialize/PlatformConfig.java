// Stand-in for the Umeng social share SDK (not served): the app keys of the share platforms. Here
// shares go through the apps on the device (see ShareAction), so the WeChat key is only kept.
package com.umeng.socialize;

public class PlatformConfig {
    private static String sWeixinId;
    private static String sWeixinSecret;

    public static void setWeixin(String id, String secret) {
        sWeixinId = id;
        sWeixinSecret = secret;
    }
}
