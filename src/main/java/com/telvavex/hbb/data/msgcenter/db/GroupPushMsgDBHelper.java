/*
 * Builds per-group message summaries from the greenDAO PushMsgModel table: for each
 * GroupPushMsgParam it counts unread rows matching the param's service type and comma-separated
 * operate types, and, when asked, attaches the newest matching row. Both queries are built by
 * buildSqlWhereParamByOperateType, with read filter 0 for the unread count and -1 (no filter) for
 * the latest row, through the DAO from DataDbInit.getInstance().
 */
package com.telvavex.hbb.data.msgcenter.db;

import android.text.TextUtils;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.msgcenter.requestentity.GroupPushMsgParam;
import com.telvavex.hbb.data.msgcenter.responseentity.GroupPushMsgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GroupPushMsgDBHelper {
    /**
     * Null or empty input returns Collections.emptyList(), which cannot be added to; otherwise one
     * entity per param in input order, and each param's fields are read directly, so no element
     * may be null.
     */
    public static List<GroupPushMsgEntity> getGroupPushMsg(List<GroupPushMsgParam> groupPushMsgParams) {
        List<GroupPushMsgEntity> resultGroupPushMsgEntityList;
        if (groupPushMsgParams != null && !groupPushMsgParams.isEmpty()) {
            resultGroupPushMsgEntityList = new ArrayList<>();
            for (GroupPushMsgParam groupPushMsgParam : groupPushMsgParams) {
                GroupPushMsgEntity groupPushMsgEntity = getGroupPushMsg(groupPushMsgParam);
                resultGroupPushMsgEntityList.add(groupPushMsgEntity);
            }
        } else {
            resultGroupPushMsgEntityList = Collections.emptyList();
        }
        return resultGroupPushMsgEntityList;
    }

    public static GroupPushMsgEntity getGroupPushMsg(GroupPushMsgParam groupPushMsgParam) {
        GroupPushMsgEntity groupPushMsgEntity = new GroupPushMsgEntity(groupPushMsgParam.tagId);
        List<PushMsgModel> unReadPushMsgs = getUnreadPushMsg(groupPushMsgParam);
        // The count is the size of the fully loaded unread list, so every unread row is read just
        // to count it.
        groupPushMsgEntity.unReadMsgCount = unReadPushMsgs.size();

        if (groupPushMsgParam.needLastPushMsg) {
            PushMsgModel pushMsgModel = getLastPushMsg(groupPushMsgParam);
            groupPushMsgEntity.lastPushMsgEntity = pushMsgModel;
        }
        return groupPushMsgEntity;
    }

    public static List<PushMsgModel> getUnreadPushMsg(GroupPushMsgParam groupPushMsgParam) {
        List<PushMsgModel> pushMsgs;
        QueryBuilder<PushMsgModel> pushMsgModelQueryBuilder = buildSqlWhereParamByOperateType(groupPushMsgParam.service_type, groupPushMsgParam.operate_type, 0);
        pushMsgs = pushMsgModelQueryBuilder.list();
        if (pushMsgs == null) {
            pushMsgs = Collections.emptyList();
        }
        return pushMsgs;
    }

    public static PushMsgModel getLastPushMsg(GroupPushMsgParam groupPushMsgParam) {
        PushMsgModel pushMsgModel;
        // -1 turns off the read filter; limit(1) leaves at most one row so unique() does not
        // throw, and it returns null when nothing matches.
        pushMsgModel = buildSqlWhereParamByOperateType(groupPushMsgParam.service_type, groupPushMsgParam.operate_type, -1).
                limit(1).unique();
        return pushMsgModel;
    }

    private static QueryBuilder<PushMsgModel> buildSqlWhereParamByOperateType(int serviceType, String queryOperateType, int is_readed) {
        QueryBuilder<PushMsgModel> pushMsgModelQueryBuilder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder();
        pushMsgModelQueryBuilder.where(PushMsgModelDao.Properties.Service_type.eq(serviceType));
        //是否需要过滤已读未读取决于传过来的is_readed参数，-1 表示不过滤
        if (is_readed != -1) {
            pushMsgModelQueryBuilder.where(PushMsgModelDao.Properties.Is_readed.eq(is_readed));
        }
        if (!TextUtils.isEmpty(queryOperateType)) {
            // Values are compared as strings and not trimmed, so "1, 2" yields "1" and " 2".
            String[] operate_types = queryOperateType.split(",");
            int szOperateTypes = operate_types.length;
            // The check matters: "," splits to an empty array because trailing empty strings are
            // dropped, so that input adds no operate-type filter.
            if (szOperateTypes > 0) {
                if (szOperateTypes == 1) {
                    pushMsgModelQueryBuilder.where(PushMsgModelDao.Properties.Operate_type.eq(operate_types[0]));
                } else if (szOperateTypes == 2) {
                    // whereOr takes two conditions plus varargs, hence the split by count; the OR
                    // group is ANDed with the service-type and read filters. For "1,2,3" the extra
                    // array holds one condition, for "3".
                    pushMsgModelQueryBuilder.whereOr(
                            PushMsgModelDao.Properties.Operate_type.eq(operate_types[0]),
                            PushMsgModelDao.Properties.Operate_type.eq(operate_types[1]));
                } else {
                    WhereCondition[] moreOperateTypes = new WhereCondition[szOperateTypes - 2];
                    for (int i = 2; i < szOperateTypes; i++) {
                        moreOperateTypes[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(operate_types[i]);
                    }
                    pushMsgModelQueryBuilder.whereOr(
                            PushMsgModelDao.Properties.Operate_type.eq(operate_types[0]),
                            PushMsgModelDao.Properties.Operate_type.eq(operate_types[1]),
                            moreOperateTypes);
                }
            }
        }
        // Newest first by Operated_at; getLastPushMsg depends on this to pick the most recent row.
        pushMsgModelQueryBuilder.orderDesc(PushMsgModelDao.Properties.Operated_at);
        return pushMsgModelQueryBuilder;
    }
}
