package com.cmcc.hbb.android.phone.parents.main.event;

/**
 * Posted after the user info was loaded again (a baby created, joined or removed). Screens reload
 * what depends on the active baby; isForceReload asks them to do it at once rather than when they
 * are next shown.
 */
public class ReloadDataEvent {
    public boolean isForceReload;

    public ReloadDataEvent(boolean isForceReload) {
        this.isForceReload = isForceReload;
    }
}
