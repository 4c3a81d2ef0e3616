package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Warns against screen hijacking: when a screen of the app goes to the background, another app
 * may be drawing a look-alike over it (to catch a password).
 */
public class AntiHijackingUtil {

    /**
     * Called from onPause: true when leaving is harmless (the app stays in front, e.g. another of
     * its screens opens, or the home screen is shown), false when something else took the front.
     */
    public static boolean checkActivity(Context context) {
        if (!ToolAvtivity.isApplicationBroughtToBackground(context)) {
            return true;
        }
        return isHomeInFront(context);
    }

    /**
     * Whether one of the launchers (home apps) is in front, as far as the system tells it.
     */
    private static boolean isHomeInFront(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> launchers = context.getPackageManager()
                .queryIntentActivities(home, PackageManager.MATCH_DEFAULT_ONLY);
        for (android.app.ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || info.pkgList == null) {
                continue;
            }
            for (String pkg : info.pkgList) {
                for (ResolveInfo launcher : launchers) {
                    if (pkg.equals(launcher.activityInfo.packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
