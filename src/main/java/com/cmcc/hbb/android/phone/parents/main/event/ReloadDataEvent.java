package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * Posted after the user info was reloaded; screens showing the parent's babies reload their data.
 * isForceReload asks for a reload even when the baby/no-baby state did not change.
 */
public class ReloadDataEvent {

    public final boolean isForceReload;

    public ReloadDataEvent(boolean isForceReload) {
        this.isForceReload = isForceReload;
    }
}
