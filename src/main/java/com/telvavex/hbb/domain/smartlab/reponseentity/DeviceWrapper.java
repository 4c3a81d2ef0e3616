package com.telvavex.hbb.domain.smartlab.reponseentity;

import java.io.Serializable;

/**
 * One kind of smart device (type "1", "5", ...; its title and icon) with the child's bound device
 * of that kind, or none when device is null.
 */
public class DeviceWrapper implements Serializable {
    private String type;
    private String title;
    private String icon;
    private Device device;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /** Whether a device of this kind is bound to the child. */
    public boolean isBind() {
        return device != null && device.getDevice_id() != null && device.getDevice_id().length() > 0;
    }
}
