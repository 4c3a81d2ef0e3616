package com.telvavex.hbb.domain.smartlab.reponseentity;

/**
 * The device just bound: its id and the address of its page.
 */
public class BindDeviceEntity {
    private String device_id;
    private String url;

    public String getDevice_id() {
        return device_id;
    }

    public String getUrl() {
        return url;
    }
}
