/*
 * Sorts the active connection into a NetworkStatus from ConnectivityManager's NetworkInfo. The
 * three boolean helpers each call getNetworkStatus afresh, so every answer reflects the moment of
 * its call.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the active network from ConnectivityManager: whether there is one, and of which kind.
 */
public class NetworkUtils {

    public enum NetworkStatus {
        /** No active network, or the active one is not connected. */
        NONE,
        WIFI,
        MOBILE,
        /** Connected through another kind of network (ethernet, bluetooth, vpn ...). */
        OTHER
    }

    public static NetworkStatus getNetworkStatus(Context context) {
        if (context == null) {
            return NetworkStatus.NONE;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no network, so callers get NONE rather than an
        // exception.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkStatus.NONE;
        }
        // All five mobile sub-types count as MOBILE, e.g. a TYPE_MOBILE_MMS link makes isMobile
        // true. Any type not listed is OTHER, which still counts as available.
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkStatus.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return NetworkStatus.MOBILE;
            default:
                return NetworkStatus.OTHER;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkStatus(context) != NetworkStatus.NONE;
    }

    public static boolean isWifi(Context context) {
        return getNetworkStatus(context) == NetworkStatus.WIFI;
    }

    public static boolean isMobile(Context context) {
        return getNetworkStatus(context) == NetworkStatus.MOBILE;
    }
}
