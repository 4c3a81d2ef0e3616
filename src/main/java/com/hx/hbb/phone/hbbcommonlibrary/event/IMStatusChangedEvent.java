package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * Tells the chat screens that the IM connection status changed. The status itself is kept in
 * the shared preferences ("im_status_int"), which the receivers read again.
 */
public class IMStatusChangedEvent {
}
