package com.telvavex.hbb.android.common.utils;

import android.app.Application;

/**
 * The running Application, for utilities that need an app-level context and are given none.
 * It is read from the process's ActivityThread when this class is first used, so the app does not
 * need to register itself; use it only after the Application has been created.
 */
public class App {

    public static final Application INSTANCE = currentApplication();

    static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application in this process", e);
        }
    }
}
