package com.cmcc.hbb.android.phone.parents.base.model;

/**
 * A business exercise pushed to parents (service type 9), read from the push message's extend
 * JSON: the banner text the screens show on top and the page it opens.
 */
public class BusinessExeciseModel {
    private String content;
    private String jump_url;

    public String getContent() {
        return content;
    }

    public String getJump_url() {
        return jump_url;
    }
}
