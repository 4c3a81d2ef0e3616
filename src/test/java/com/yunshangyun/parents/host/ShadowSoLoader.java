package com.yunshangyun.parents.host;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of SoLoader: native libraries come from the device, which Robolectric has none
 * of. init finds no library folder to set up, and no library loads.
 */
@Implements(className = "com.facebook.soloader.SoLoader")
public class ShadowSoLoader {

    @Implementation
    public static void init(Context context, int flags) {
    }

    @Implementation
    public static void init(Context context, boolean nativeExopackage) {
    }

    @Implementation
    public static boolean loadLibrary(String shortName) {
        return false;
    }

    @Implementation
    public static boolean loadLibrary(String shortName, int loadFlags) {
        return false;
    }
}
