package com.telvavex.hbb.data.smartlab.responseentity;

/**
 * Whether a monitor can be watched now: open "1" or "0", the message to show when it cannot, and
 * how many seconds one viewing may last.
 */
public class VideoOpenEntity {
    private String open;
    private String msg;
    private int seconds;

    public String getOpen() {
        return open;
    }

    public String getMsg() {
        return msg;
    }

    public int getSeconds() {
        return seconds;
    }
}
