package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * One record of the collector. Each record keeps the user id (tId) that was current when it was
 * made and the time it was made.
 */
public abstract class ALogEntity {
    /** The current user; set by the app when the active user changes. */
    public static String tId = "";

    public String type;
    public String tid;
    public long time;

    protected ALogEntity(String type) {
        this.type = type;
        this.tid = tId;
        this.time = System.currentTimeMillis();
    }
}
