/*
 * Queries Android's connectivity and Wi-Fi system services for network state, with no state of its
 * own.
 */
package com.beldania.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 网络工具类
 *
 */
public class NetworkUtils {
    public static boolean isAvailable(Context context) {
        boolean networkstate = false;
        // A null context reports no network rather than failing; the Wi-Fi methods below have no
        // such check.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            // No active network, or one that is not available, leaves the result false.
            if (networkinfo != null && networkinfo.isAvailable())
                networkstate = true;
        }
        return networkstate;
    }

    /**
     * 获取WifI的Mac地址
     *
     * @param context
     * @return
     */
    public static String getWifiMacAddress(Context context) {
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifi_service.getConnectionInfo();
        return wifiInfo.getMacAddress();
    }

    /**
     * 判断Wifi是否可用
     *
     * @param context
     * @return
     */
    public static boolean isWifiEnabled(Context context) {
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Reports whether the Wi-Fi radio is switched on, not whether it is connected.
        return wifi_service.isWifiEnabled();
    }
}
