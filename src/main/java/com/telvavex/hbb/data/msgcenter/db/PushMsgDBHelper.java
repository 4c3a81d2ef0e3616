/*
 * Static helpers over the greenDAO PushMsgModel table reached through the DataDbInit singleton:
 * they delete rows by item id or by service type, and mark one row as read. Each call builds its
 * query, runs it at once, catches any exception and reports the outcome as a boolean.
 */
package com.telvavex.hbb.data.msgcenter.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;

import org.greenrobot.greendao.query.DeleteQuery;

/**
 * 此类表示 新消息接口
 */
public class PushMsgDBHelper {
    /**
     * 删除新消息
     * @param item_id
     */
    public static boolean deletePushMsgById(String item_id) {
        boolean isDeleted = false;
        try {
            DeleteQuery<PushMsgModel> rawquery = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                    .where(PushMsgModelDao.Properties.Item_id.eq(item_id))
                    .buildDelete();
            // Runs the SQL delete without detaching entities, so PushMsgModel objects already
            // loaded for these rows stay in the DAO's identity scope.
            rawquery.executeDeleteWithoutDetachingEntities();
            // Reached whenever no exception is thrown, so a delete that matches zero rows still
            // returns true.
            isDeleted = true;
        }catch (Exception e){

        }
        return isDeleted;
    }

    /**
     * 设置单个消息为已读
     * @param item_id  item id
     */
    public static boolean setPushMsgReaded(String item_id) {
        // Starts as true, so an item id with no matching row (unique() gives null) still reports
        // success; only an exception sets false.
        boolean isUpdated = true;
        try{
            // greenDAO's unique() throws when more than one row has this item id, and the catch
            // below turns that into false.
            PushMsgModel pushMsgModel = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                    .where(PushMsgModelDao.Properties.Item_id.eq(item_id))
                    .unique();
            if (pushMsgModel != null) {
                // 1 is the read flag.
                pushMsgModel.setIs_readed(1);
                DataDbInit.getInstance().getPushMsgModelDao().update(pushMsgModel);
            }
        }catch (Exception e){
            isUpdated = false;
        }
        return isUpdated;
    }

    /**
     * 删除新消息
     * @param service_type
     */
    public static boolean deletePushMsg(int service_type) {
        boolean isDeleted = false;
        try {
            DeleteQuery<PushMsgModel> rawquery = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                    .where(PushMsgModelDao.Properties.Service_type.eq(service_type))
                    .buildDelete();
            rawquery.executeDeleteWithoutDetachingEntities();
            isDeleted = true;
        }catch (Exception e){

        }
        return isDeleted;
    }
}
