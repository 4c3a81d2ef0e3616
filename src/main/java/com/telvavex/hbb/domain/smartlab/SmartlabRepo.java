package com.telvavex.hbb.domain.smartlab;

import rx.Observable;

/**
 * 智能实验室: the kinds of smart devices a child can have bound (with the bound one, if any), binding
 * and unbinding a device, and the class's video monitors.
 */
public interface SmartlabRepo {

    /** Emits List&lt;DeviceWrapper&gt;: every device type, with its bound device or none. */
    Observable getDeviceList();

    /** Emits the BindDeviceEntity of the device deviceId now bound as a device of this type. */
    Observable bindDevice(String type, String deviceId);

    /** Emits a ResponseEntity once the device id of this type is unbound. */
    Observable unbindDevice(String id, String type);

    /** Emits List&lt;VideoListEntity&gt;: the monitors of the child's class. */
    Observable getVideoList();
}
