/*
 * Pairs an int state with an untyped payload object; the TYPE_ constants define four codes, 0 to
 * 3. Anyone reading getMsgEntity must cast the Object to the payload's real class.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

public class MsgEntity {

    public static final int TYPE_CENTRE_MGS = 0;
    public static final int TYPE_CHAT_MSG = 1;
    public static final int TYPE_GROUP_MSG = 2;
    public static final int TYPE_HOME_CONTACT_BOOK = 3;

    private int state;
    private Object msgEntity;

    public MsgEntity() {

    }

    public MsgEntity(int state, Object entity) {
        this.state = state;
        this.msgEntity = entity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getMsgEntity() {
        return msgEntity;
    }

    public void setMsgEntity(Object msgEntity) {
        this.msgEntity = msgEntity;
    }
}
