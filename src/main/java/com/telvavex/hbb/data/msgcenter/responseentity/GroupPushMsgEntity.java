package com.telvavex.hbb.data.msgcenter.responseentity;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * What one message-list row shows: the tag of the param it answers, its unread count and its newest
 * push message (null when none was asked for or there is none).
 */
public class GroupPushMsgEntity {

    public int tagId;
    public int unReadMsgCount;
    public PushMsgModel lastPushMsgEntity;

    public GroupPushMsgEntity(int tagId) {
        this.tagId = tagId;
    }
}
