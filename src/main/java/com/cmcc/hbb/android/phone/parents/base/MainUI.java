package com.cmcc.hbb.android.phone.parents.base;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The thread results are handed back on: the main (UI) thread.
 */
public class MainUI {

    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
