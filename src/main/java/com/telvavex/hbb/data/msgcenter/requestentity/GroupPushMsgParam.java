package com.telvavex.hbb.data.msgcenter.requestentity;

/**
 * One row of the message list to fill: the caller's tag for the row, the service type of its push
 * messages, its operate types as a comma-separated string ("" for all, "3", "3,5") and whether the
 * newest message is wanted besides the unread count.
 */
public class GroupPushMsgParam {

    public int tagId;
    public int service_type;
    public String operate_type;
    public boolean needLastPushMsg;

    public GroupPushMsgParam(int tagId, int serviceType, String operateType, boolean needLastPushMsg) {
        this.tagId = tagId;
        this.service_type = serviceType;
        this.operate_type = operateType;
        this.needLastPushMsg = needLastPushMsg;
    }
}
