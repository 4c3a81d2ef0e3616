package com.telvavex.hbb.data.msg.entity;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * What one message-centre row shows: its unread count and its newest push message (null when the
 * row has none).
 */
public class PushLastMsgBackEntity {

    private int unReadN;
    private PushMsgModel msgModel;

    public int getUnReadN() {
        return unReadN;
    }

    public void setUnReadN(int unReadN) {
        this.unReadN = unReadN;
    }

    public PushMsgModel getMsgModel() {
        return msgModel;
    }

    public void setMsgModel(PushMsgModel msgModel) {
        this.msgModel = msgModel;
    }
}
