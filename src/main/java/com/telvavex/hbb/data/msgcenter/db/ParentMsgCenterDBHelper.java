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
 * 此类表示家长端的消息中心 与 消息数据库操作方法
 */
public class ParentMsgCenterDBHelper {
    /**
     * 删除该类型中operated_at早于operateAt 2134720512毫秒（约24.7天）的消息
     * @param serviceType
     */
    public static void trimPushMessage(int serviceType, long operateAt) {
        if (serviceType == 7
                || serviceType == 4) {
            Delete delete = new Delete();
            delete.from(PushMessageModel.class)
                    .where("service_type=? and operated_at<?", serviceType, operateAt - 2134720512L)
                    .execute();
        }
    }

    /**
     * 获取消息中心未读消息总数
     */
    public static int getUnreadMsgCenterInfo() {
        List<PushMessageModel> list = new Select()
                .from(PushMessageModel.class)
                .where("(service_type=? or service_type=?) and is_readed=0",
                        7,
                        4)
                .execute();
        return list != null ? list.size() : 0;
    }

    /**
     * 获取每组的最后一条push msg ：
     * 家长端：出勤，家校活动，业务管理，新闻，联系册
     */
    @Nullable
    public static List<PushMessageEntity> getLastPushMsgGroupByServiceType() {

        List<PushMessageEntity> lastPushMsgGroups = new ArrayList<>();
        PushMessageEntity attendanceLast = getLastAttendance();
        PushMessageEntity familyActivityLast = MsgCenterDBHelper.getLastFamilyActivity();
        PushMessageEntity businessExeciseActivityLast = getLastBusinessExecise();
        PushMessageEntity homeNewsLast = MsgCenterDBHelper.getLastHomeNews();
        PushMessageEntity contactBookLast = MsgCenterDBHelper.getLastHomeContactBook();
        lastPushMsgGroups.add(attendanceLast);
        lastPushMsgGroups.add(familyActivityLast);
        lastPushMsgGroups.add(businessExeciseActivityLast);
        lastPushMsgGroups.add(homeNewsLast);
        lastPushMsgGroups.add(contactBookLast);
        return lastPushMsgGroups;
    }

    /**
     * 获取每组未读push msg count ：
     * 家长端：出勤，家校活动，业务管理，新闻，联系册
     */
    @Nullable
    public static List<Integer> getUnreadPushMsgGroupCountByServiceType() {

        List<Integer> unreadPushMsgGroups = new ArrayList<>();
        int attendanceUnreadCount = getUnreadAttendance();
        int familyActivityUnreadCount = MsgCenterDBHelper.getUnreadFamilyActivity();
        int businessExeciseActivityUnreadCount = getUnreadBusinessExeciseActivity();
        int homeNewsUnreadCount = MsgCenterDBHelper.getUnreadHomeNews();
        int contactBookUnreadCount = MsgCenterDBHelper.getUnreadHomeContactBook();
        unreadPushMsgGroups.add(attendanceUnreadCount);
        unreadPushMsgGroups.add(familyActivityUnreadCount);
        unreadPushMsgGroups.add(businessExeciseActivityUnreadCount);
        unreadPushMsgGroups.add(homeNewsUnreadCount);
        unreadPushMsgGroups.add(contactBookUnreadCount);
        return unreadPushMsgGroups;
    }

    /**
     * 获取最后一条出勤数据
     */
    @Nullable
    public static PushMessageEntity getLastAttendance() {

        PushMessageEntity entity = MsgCenterDBHelper.getLastPushMsgByServiceType(7);
        return entity;
    }

    @Nullable
    public static PushMessageEntity getLastBusinessExecise() {

        PushMessageEntity entity = MsgCenterDBHelper.getLastPushMsgByServiceType(9);
        return entity;
    }

    /**
     * 获取出勤未读数
     */
    @Nullable
    public static int getUnreadAttendance() {

        return MsgCenterDBHelper.getUnreadPushMsgByServiceType(7);
    }

    @Nullable
    public static int getUnreadBusinessExeciseActivity() {

        return MsgCenterDBHelper.getUnreadPushMsgByServiceType(9);
    }

    /**
     * 获取全部出勤消息通知数据
     */
    @NonNull
    public static List<PushMessageEntity> getAttendances() {

        List<PushMessageEntity> entities = MsgCenterDBHelper.getAllPushMsgByServiceTypeOperateType(7);
        return entities;
    }

    /**
     * 设置所有的attendance设置读状态为1
     */
    @NonNull
    public static boolean setAllAttendanceReaded() {

        return MsgCenterDBHelper.setAllReadedByServiceType(7);
    }
}
