package com.telvavex.hbb.domain.classmoment.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread push messages about class moments, grouped under a key (the class moment screens use
 * "type_num"). Whoever loads them fills the map from getMessageMap().
 */
public class PushMessageCollection implements Serializable {

    private final Map<String, List<PushMessageEntity>> messageMap = new HashMap<>();

    public Map<String, List<PushMessageEntity>> getMessageMap() {
        return messageMap;
    }

    /**
     * @return how many messages are held under key, 0 when none
     */
    public int getCount(String key) {
        List<PushMessageEntity> messages = messageMap.get(key);
        return messages == null ? 0 : messages.size();
    }

    /**
     * @return the most recent message (greatest operated_at) under key, or null when none
     */
    public PushMessageEntity getLastMsg(String key) {
        List<PushMessageEntity> messages = messageMap.get(key);
        PushMessageEntity last = null;
        if (messages != null) {
            for (PushMessageEntity message : messages) {
                if (last == null || message.getOperated_at() > last.getOperated_at()) {
                    last = message;
                }
            }
        }
        return last;
    }
}
