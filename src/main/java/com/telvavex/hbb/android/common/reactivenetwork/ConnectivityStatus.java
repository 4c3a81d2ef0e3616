package com.telvavex.hbb.android.common.reactivenetwork;

/**
 * Network state as emitted by ReactiveNetwork and posted on the event bus.
 */
public enum ConnectivityStatus {
    WIFI_CONNECTED,
    MOBILE_CONNECTED,
    /** Connected, but neither through wifi nor a mobile network. */
    UNKNOWN,
    OFFLINE
}
