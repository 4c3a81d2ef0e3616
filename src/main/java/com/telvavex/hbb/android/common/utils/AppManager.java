package com.telvavex.hbb.android.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activity stack, kept from the activity lifecycle callbacks of the Application: it
 * knows the activities created after it was first asked for (the crash handler asks for it while
 * the Application starts).
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    private static AppManager sInstance;

    /** Oldest first; the last one is on top. */
    private final List<Activity> mActivities = new ArrayList<>();
    private int mStartedCount;
    private final Application mApplication;

    AppManager(Application application) {
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static synchronized AppManager getInstance() {
        // One per running application (a host that runs the app again gets a fresh one).
        Application application = App.currentApplication();
        if (sInstance == null || sInstance.mApplication != application) {
            sInstance = new AppManager(application);
        }
        return sInstance;
    }

    /**
     * Activities that stay: the created ones that are not finishing. An activity asking in its
     * own onDestroy after finish() is not counted, one destroyed for a configuration change is.
     */
    public synchronized int getSize() {
        int size = 0;
        for (Activity activity : mActivities) {
            if (!activity.isFinishing()) {
                size++;
            }
        }
        return size;
    }

    /**
     * Whether an activity of the app is started (visible).
     */
    synchronized boolean hasStartedActivity() {
        return mStartedCount > 0;
    }

    /**
     * Finishes every activity of the stack, the top one first.
     */
    public synchronized void finishAllActivity() {
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            Activity activity = mActivities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        if (mStartedCount > 0) {
            mStartedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
