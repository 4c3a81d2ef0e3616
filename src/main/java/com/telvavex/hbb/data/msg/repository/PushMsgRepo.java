package com.telvavex.hbb.data.msg.repository;

import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;

import java.util.List;

import rx.Observable;

/**
 * The push messages kept on the phone (greenDAO PUSH_MSG_MODEL): lists, read marks and deletes.
 */
public interface PushMsgRepo {

    /** Emits the messages of the service type (and of the operate types, when given), newest first. */
    Observable getAllMsgByServiceTypeOperateTypes(int serviceType, int[] operateTypes);

    /** Emits the messages matching any service type / operate type pair, newest first. */
    Observable getPushMsgServiceTypesOperateTypes(int[] serviceTypes, int[] operateTypes);

    /** Marks every message of the service type (and operate types) read; emits true. */
    Observable setAllReadedByServiceTypeOperateTypes(int serviceType, int[] operateTypes);

    /** Marks the message read; emits whether it was found and updated. */
    Observable setReadedByItemId(String itemId, int serviceType, int[] operateTypes);

    /** Deletes the message; emits whether the delete ran. */
    Observable delMsgItemById(String itemId, int serviceType, int[] operateTypes);

    /** Deletes the message with this item id from this operator; emits whether the delete ran. */
    Observable delMsgItemById(String itemId, String operatorId, int serviceType, int[] operateTypes);

    /** Deletes the message with this item id and time; emits whether the delete ran. */
    Observable deletePushMsg(String itemId, long operateAt);

    /** Deletes every message of the service type; emits whether the delete ran. */
    Observable deletePushMsg(int serviceType);

    /** Marks the message with this item id and time read; emits whether no error occurred. */
    Observable setPushMsgReaded(String itemId, long operateAt);

    /** Emits one GroupPushMsgEntity per param, in order: unread count and, if asked, the newest message. */
    Observable getGroupPushMsg(List<GroupPushMsgParam> params);
}
