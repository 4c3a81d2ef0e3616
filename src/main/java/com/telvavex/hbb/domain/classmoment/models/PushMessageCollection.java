package com.telvavex.hbb.domain.classmoment.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class-moment messages pushed to the user, grouped under a type key ("type_num": likes and
 * comments on the user's moments, "type_notice": notices), each group newest first.
 */
public class PushMessageCollection {
    private Map<String, List<PushMessageEntity>> messageMap = new HashMap<>();

    public Map<String, List<PushMessageEntity>> getMessageMap() {
        return messageMap;
    }

    /** Adds the messages under the type, keeping them in the given order. */
    public void put(String type, List<PushMessageEntity> messages) {
        List<PushMessageEntity> list = messageMap.get(type);
        if (list == null) {
            list = new ArrayList<>();
            messageMap.put(type, list);
        }
        if (messages != null) {
            list.addAll(messages);
        }
    }

    /** How many messages of the type there are (0 for an unknown type). */
    public int getCount(String type) {
        List<PushMessageEntity> list = messageMap.get(type);
        return list == null ? 0 : list.size();
    }

    /** The newest message of the type, or null. */
    public PushMessageEntity getLastMsg(String type) {
        List<PushMessageEntity> list = messageMap.get(type);
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
