package com.hx.hbb.phone.hbbcommonlibrary.event;

/**
 * Tells the chat screens that an IM group changed. eventType 2: the group was dissolved;
 * 3: the group list only needs a refresh; any other value: the user was removed from the group.
 */
public class IMGroupChangedEvent {

    public final String groupId;
    public final String groupName;
    public final int eventType;

    public IMGroupChangedEvent(String groupId, String groupName, int eventType) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.eventType = eventType;
    }
}
