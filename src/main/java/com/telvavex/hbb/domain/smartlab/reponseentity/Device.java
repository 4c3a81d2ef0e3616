package com.telvavex.hbb.domain.smartlab.reponseentity;

import java.io.Serializable;

/**
 * A device bound to the child: its id and the address of its page.
 */
public class Device implements Serializable {
    private String device_id;
    private String url;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
