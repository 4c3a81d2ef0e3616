package com.telvavex.hbb.data.msgcenter.repository;

import rx.Observable;

/**
 * The message centre kept on the phone (ActiveAndroid PushMessageModel): lists of PushMessageEntity
 * per service type (newest first), unread counts, read marks and deletes. Read marks and deletes
 * emit whether they succeeded.
 */
public interface MsgCenterRepo {

    Observable getAllPushMsgByServiceType(int serviceType);

    Observable setAllReadedByServiceType(int serviceType);

    Observable deletePushMsgById(String itemId);

    /** Total unread of attendance and family activity. */
    Observable getUnreadMsgCenterInfo();

    /** Unread counts of the groups: attendance, family activity, business, news, contact book. */
    Observable getUnreadPushMsgGroupCountByServiceType();

    /** Newest message of each group, in the order of the counts (null where a group has none). */
    Observable getLastGroupPushMsgByServiceType();

    Observable getAttendances();

    Observable getLastAttendance();

    Observable setAllAttendanceReaded();

    Observable deleteAttendanceByPushId(String itemId);

    Observable getFamilyActivity();

    Observable getLastFamilyActivity();

    Observable setAllFamilyActivityReaded();

    Observable setFamilyActivityReaded(String itemId);

    Observable deleteFamilyActivityByPushId(String itemId, String operatorId);

    /** The business messages' extend JSON as BusinessExeciseEntity, newest first. */
    Observable getBusinessExeciseActivity();

    Observable setAllBusinessExeciseActivityReaded();

    Observable setBusinessExeciseActivityReaded(String itemId);

    Observable getLastPrincipalCheck();

    Observable setAllPrincipalCheckReaded();

    Observable deletePrincipalCheckByPushId(String itemId);
}
