package com.telvavex.hbb.data.setting.event;

/**
 * Posted on the EventBus after the parent's name or avatar changed, so screens showing them
 * reload them.
 */
public class PhotoNameUpdateEvent {
}
