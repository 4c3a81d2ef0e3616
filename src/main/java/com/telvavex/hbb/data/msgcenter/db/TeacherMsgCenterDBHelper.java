/*
 * Teacher-side message center queries over the ActiveAndroid PushMessageModel table, mostly
 * delegating to MsgCenterDBHelper with fixed codes. The teacher's message set is service types 7,
 * 2 and 4 with any operate type, plus service type 1 limited to operate types 7 and 8. Trimming
 * and the total unread count both use exactly this set. The two group methods each build four
 * entries in a fixed order (attendance, family activity, principal check, home news), so callers
 * read them by position.
 */
package com.telvavex.hbb.data.msgcenter.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类表示老师端的消息中心 与 消息数据库操作方法
 * 老师端与家长端的区别：
 * 1. service type不一样
 * 2. operate type不一样
 *
 */
public class TeacherMsgCenterDBHelper {
    /**
     * 删除该类型中operated_at早于operateAt 2134720512毫秒（约24.7天）的消息
     * @param serviceType
     */
    public static void trimPushMessage(int serviceType, int operateType, long operateAt) {
        // Service types 7, 2 and 4 are trimmed for every operate type; service type 1 is trimmed
        // only when operateType is 7 or 8. Any other combination deletes nothing.
        if (serviceType == 7
                || serviceType == 2
                || serviceType == 4) {
            Delete delete = new Delete();
            delete.from(PushMessageModel.class)
                    .where("service_type=? and operated_at<?", serviceType, operateAt - 2134720512L)
                    .execute();
        } else if (serviceType == 1
                && (operateType == 7
                || operateType == 8)){
            Delete delete = new Delete();
            delete.from(PushMessageModel.class)
                    .where("(service_type=? and (operate_type=? or operate_type=?)) and operated_at<?", serviceType,
                            7,
                            8, operateAt - 2134720512L)
                    .execute();
        }
    }

    /**
     * 获取消息中心未读消息总数
     */
    public static int getUnreadMsgCenterInfo() {
        // Loads every matching unread row and counts them in memory rather than running a COUNT
        // query; the filter is the same message set that trimPushMessage uses.
        List<PushMessageModel> list = new Select()
                .from(PushMessageModel.class)
                .where("(service_type=? or service_type=? or service_type=? or " +
                                "(service_type=? and (operate_type=? or operate_type=?))) and is_readed=0",
                        7,
                        2,
                        4,
                        1,
                        7,
                        8)
                .execute();
        // Guards a null result, so the count is 0 rather than an exception.
        return list != null ? list.size() : 0;
    }

    /**
     * 获取每组的最后一条push msg ：
     * 老师端：出勤，家校活动，园长检查结果，新闻
     */
    @Nullable
    public static List<PushMessageEntity> getLastPushMsgGroupByServiceType() {

        // Order is attendance, family activity, principal check, home news. The getters may return
        // null, and ArrayList accepts null, so the list always has four slots but a slot can be
        // null.
        List<PushMessageEntity> lastPushMsgGroups = new ArrayList<>();
        PushMessageEntity attendanceLast = getLastAttendance();
        PushMessageEntity familyActivityLast = MsgCenterDBHelper.getLastFamilyActivity();
        PushMessageEntity principalCheckLast = getLastPrincipalCheck();
        PushMessageEntity homeNewsLast = MsgCenterDBHelper.getLastHomeNews();
        lastPushMsgGroups.add(attendanceLast);
        lastPushMsgGroups.add(familyActivityLast);
        lastPushMsgGroups.add(principalCheckLast);
        lastPushMsgGroups.add(homeNewsLast);
        return lastPushMsgGroups;
    }

    /**
     * 获取每组未读push msg count ：
     * 老师端：出勤，家校活动，园长检查结果，新闻
     */
    @Nullable
    public static List<Integer> getUnreadPushMsgGroupCountByServiceType() {

        // Same four-slot order as getLastPushMsgGroupByServiceType, so index i here is the unread
        // count for entry i there.
        List<Integer> unreadPushMsgGroups = new ArrayList<>();
        int attendanceUnreadCount = getUnreadAttendanceCount();
        int familyActivityUnreadCount = MsgCenterDBHelper.getUnreadFamilyActivity();
        int principalCheckUnreadCount = getUnreadPrincipalCheck();
        int homeNewsUnreadCount = MsgCenterDBHelper.getUnreadHomeNews();
        unreadPushMsgGroups.add(attendanceUnreadCount);
        unreadPushMsgGroups.add(familyActivityUnreadCount);
        unreadPushMsgGroups.add(principalCheckUnreadCount);
        unreadPushMsgGroups.add(homeNewsUnreadCount);
        return unreadPushMsgGroups;
    }

    /**
     * 获取最后一条出勤数据
     */
    @Nullable
    public static PushMessageEntity getLastAttendance() {

        // The pair 7, 2 is the same one used by getUnreadAttendanceCount, getAttendances and
        // setAllAttendanceReaded, so the latest item, the count, the list and mark-all-read all
        // cover the same rows.
        PushMessageEntity entity = MsgCenterDBHelper.getLastPushMsgByServiceType(7, 
                2);
        return entity;
    }

    /**
     * 获取出勤未读数
     */
    @Nullable
    public static int getUnreadAttendanceCount() {

        return MsgCenterDBHelper.getUnreadPushMsgCount(7, 
                2);
    }

    /**
     * 获取全部出勤消息通知数据
     */
    @NonNull
    public static List<PushMessageEntity> getAttendances() {

        List<PushMessageEntity> entities = MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(
                7, 
                2);
        return entities;
    }

    /**
     * 设置所有的attendance为已读
     */
    @NonNull
    public static boolean setAllAttendanceReaded() {

        return MsgCenterDBHelper.setAllReadedByServiceType(7
                , 2);
    }

    /**
     * 设置指定service type的所有消息为已读
     */
    @NonNull
    public static boolean setAllAttendanceReadedByServiceType(int serviceType) {

        // Passes only serviceType, with no operate type filter, so every message of that service
        // type is marked read, whatever the method name suggests.
        return MsgCenterDBHelper.setAllReadedByServiceType(serviceType);
    }

    /**
     * 获取最后一条园长检查消息
     */
    @Nullable
    public static PushMessageEntity getLastPrincipalCheck() {

        // Service type 1 with operate types 7 or 8, the same filter used by trimPushMessage and
        // getUnreadMsgCenterInfo.
        PushMessageEntity entity = MsgCenterDBHelper.getLastPushMsgByServiceTypeOperateType(1,
                7,
                8);
        return entity;
    }

    /**
     * 获取园长检查消息未读数
     */
    @Nullable
    public static int getUnreadPrincipalCheck() {

        return MsgCenterDBHelper.getUnreadPushMsgByServiceTypeOperateType(1,
                7,
                8);

    }

    /**
     * 获取全部园长检查消息通知数据
     */
    @NonNull
    public static List<PushMessageEntity> getPrincipalCheck() {

        List<PushMessageEntity> entities = MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(1,
                7,
                8);
        return entities;
    }

    /**
     * 删除指定的PrincipalCheck消息
     */
    @NonNull
    public static boolean deletePrincipalCheckByPushId(String push_id) {

        // Deletes by push id alone; nothing checks that the row is actually a principal-check
        // message.
        return MsgCenterDBHelper.deletePushMsgById(push_id);
    }

    /**
     * 设置所有的PrincipalCheck为已读
     */
    @NonNull
    public static boolean setAllPrincipalCheckReaded() {

        return MsgCenterDBHelper.setAllReadedByServiceTypeOperateType(1,
                7,
                8);
    }
}
