package com.beldania.framework.plugins;

import android.app.Activity;
import android.content.Context;

/**
 * A piece of behaviour an activity takes on through BaseActivity.registerPlugin. PluginsManager
 * hands it the activity's lifecycle; each hook does nothing unless a plugin overrides it.
 */
public abstract class BasePlugin {

    private final Activity activity;

    public BasePlugin(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * The app came to the foreground (true) or went to the background (false).
     */
    public void onActive(boolean isActive) {
    }
}
