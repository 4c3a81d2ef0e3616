/*
 * Keeps one process-wide instance. Once initLifecycle registers it with the Application, it turns
 * each activity resume into an "enter" record and each pause into a "leave" record, both tagged
 * with the class name of the last resumed activity. touchAnyView reads the same currentPage, so
 * each touch is credited to whichever activity resumed last. Every record goes to
 * CollectorUtil.commit, which drops it when the collector has not been set up.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.MotionEvent;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;

/**
 * Records page visits (resume and pause of each activity) and touches with the collector.
 */
public class AppLifecycleCallBacks implements Application.ActivityLifecycleCallbacks {
    private static AppLifecycleCallBacks sInstance;
    /**
     * Stays "" until the first resume, so touches recorded before then carry an empty page.
     */
    private String currentPage = "";

    public static synchronized AppLifecycleCallBacks getInstance() {
        if (sInstance == null) {
            sInstance = new AppLifecycleCallBacks();
        }
        return sInstance;
    }

    private AppLifecycleCallBacks() {
    }

    public void initLifecycle(Application application) {
        // Unregistering first keeps a second initLifecycle call from adding this object twice,
        // which would write every page record twice.
        application.unregisterActivityLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this);
    }

    /** A touch (finger up) at the given screen position on the current page. */
    public void touchAnyView(MotionEvent ev) {
        TouchEntity entity = new TouchEntity();
        entity.page = currentPage;
        // Raw coordinates are relative to the screen, not to any view; the int cast drops the
        // fractional part.
        entity.x = (int) ev.getRawX();
        entity.y = (int) ev.getRawY();
        CollectorUtil.getInstance().commit(entity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentPage = activity.getClass().getName();
        commitPage("enter");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause does not update currentPage; the "leave" record names the page stored at the last
        // resume.
        commitPage("leave");
    }

    private void commitPage(String action) {
        PageEntity entity = new PageEntity();
        entity.page = currentPage;
        entity.action = action;
        CollectorUtil.getInstance().commit(entity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Gson writes these fields into the JSON line together with the type, tid and time inherited
     * from ALogEntity.
     */
    static class PageEntity extends ALogEntity {
        String page;
        String action;

        PageEntity() {
            super("page");
        }
    }

    static class TouchEntity extends ALogEntity {
        String page;
        int x;
        int y;

        TouchEntity() {
            super("touch");
        }
    }
}
