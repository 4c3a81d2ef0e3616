package com.telvavex.hbb.data.mine.responseentity;

/**
 * The integral mall: its page and how many points may be exchanged at most, at what ratio (both
 * passed on to the page as parameters).
 */
public class IntegralMallEntity {

    private String url;
    private String change_max;
    private String change_ratio;

    public String getUrl() {
        return url;
    }

    public String getChange_max() {
        return change_max;
    }

    public String getChange_ratio() {
        return change_ratio;
    }
}
