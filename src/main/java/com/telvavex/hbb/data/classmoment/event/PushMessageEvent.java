package com.telvavex.hbb.data.classmoment.event;

import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

/**
 * Posted on the EventBus when a push message arrived, so open screens can react to it (badges,
 * class status, device settings).
 */
public class PushMessageEvent {

    private final PushMessageEntity messageEntity;

    public PushMessageEvent(PushMessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }

    public PushMessageEntity getMessageEntity() {
        return messageEntity;
    }
}
