package com.cmcc.hbb.android.phone.parents.base.event;

import com.telvavex.hbb.data.greendaodb.PushMsgModel;

/**
 * Posted once a push message has been handled, so open screens can refresh what depends on its
 * service type.
 */
public class PushMsgEvent {
    private final PushMsgModel mMsgModel;

    public PushMsgEvent(PushMsgModel msgModel) {
        mMsgModel = msgModel;
    }

    public PushMsgModel getMsgModel() {
        return mMsgModel;
    }
}
