/*
 * Base FragmentActivity that passes resume, pause, stop and destroy on to registered plugins and
 * tracks whether the app has gone to the background. The PluginsManager is created on the first
 * registerPlugin call, and every forward is skipped until then. When onStop finds the app's
 * process no longer in the foreground, it reports onActive(false). The next onResume then reports
 * onActive(true).
 */
package com.beldania.framework.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import com.beldania.framework.plugins.BasePlugin;
import com.beldania.framework.plugins.PluginsManager;

import java.util.List;

public class BaseActivity extends FragmentActivity {

    private PluginsManager pluginsManager;

    /**
     * Starts true, so the first onResume after launch does not report onActive(true). Only a
     * return after a background onStop does.
     */
    private boolean isActive = true;

    public void registerPlugin(BasePlugin plugin) {
        if (pluginsManager == null) {
            pluginsManager = new PluginsManager();
        }
        pluginsManager.addPlugins(plugin);
        // Each registration calls onCreate on the new plugin only.
        plugin.onCreate();
    }

    protected void onResume() {
        super.onResume();
        if (!isActive) {
            isActive = true;
            onActive(true);
        }
        if (null != pluginsManager) {
            pluginsManager.onResume();
        }
    }

    protected void onPause() {
        super.onPause();
        if (null != pluginsManager) {
            pluginsManager.onPause();
        }
    }

    protected void onStop() {
        super.onStop();
        // Stopping one activity while another activity of this app is shown keeps the process in
        // the foreground, so no background switch is reported.
        if (!isAppOnForeground()) {
            isActive = false;
            onActive(false);
        }
        if (null != pluginsManager) {
            pluginsManager.onStop();
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (null != pluginsManager) {
            pluginsManager.onDestroy();
        }
    }

    /**
     * 判断App是否在前台叠加被覆盖
     * @return true ：在前台 ，false：在后台
     */
    private boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        // Only a process whose name equals the package name counts. A process of this app with any
        // other name is ignored.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager
                    .RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    /**
     * App是否前台
     * @param isActive
     */
    public void onActive(boolean isActive) {
        if (null != pluginsManager) {
            pluginsManager.onActive(isActive);
        }
    }

    /**
     * Returns an empty string if reading the activity info throws, which includes the case where
     * the activity has no meta-data bundle. A key that is missing from an existing bundle gives
     * null.
     */
    public String getMetaData(String key) {
        String msg = "";
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            msg = info.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }
}
