package com.cmcc.hbb.android.phone.parents.base.model;

/**
 * What an IM notification shows for a conversation: who wrote, the text line and the unread
 * count. chatType is the ordinal of the conversation type (0 single chat, 1 group chat).
 */
public class IMNotificationEntity {
    public final int chatType;
    public final String conversationId;
    public final String chatUser;
    public final String chatUserAvatar;
    public final String relation;
    public final String content;
    public final int unreadCount;

    public IMNotificationEntity(int chatType, String conversationId, String chatUser, String chatUserAvatar,
                                String relation, String content, int unreadCount) {
        this.chatType = chatType;
        this.conversationId = conversationId;
        this.chatUser = chatUser;
        this.chatUserAvatar = chatUserAvatar;
        this.relation = relation;
        this.content = content;
        this.unreadCount = unreadCount;
    }
}
