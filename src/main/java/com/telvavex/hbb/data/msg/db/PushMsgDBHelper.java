/*
 * Static helpers that read, count, mark read and delete push messages in the greenDAO PushMsgModel
 * table, always through the DAO held by the DataDbInit singleton; the class itself keeps no state.
 * Most queries filter on one service type and, optionally, a set of operate types joined by OR. A
 * row counts as unread when Is_readed equals 0, and the "last" message is the first row of a query
 * sorted by Operated_at descending. The private getDataByServiceTypeAndOperateTypes builder is
 * shared by trimming, bulk mark-read, listing and deleting. The summary methods pair an unread
 * count with the newest message per service type in PushLastMsgBackEntity arrays.
 */
package com.telvavex.hbb.data.msg.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.msg.entity.OperateTypesEntity;
import com.telvavex.hbb.data.msg.entity.PushLastMsgBackEntity;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PushMsgDBHelper {
    public static void savePushMsgData(PushMsgModel pushMsgModel) {
        // insertOrReplace writes a new row, or overwrites the row that already has the same
        // primary key, so saving the same message twice does not create a duplicate.
        DataDbInit.getInstance().getPushMsgModelDao().insertOrReplace(pushMsgModel);
    }

    /**
     * 修剪数据库推送消息,清除旧数据
     */
    public static void trimPushMessage(int serviceType, long operated_at, int... operateTypes) {
        // Starts from the shared builder, so an empty operateTypes list trims every operate type
        // of the service type, and a non-empty list limits the trim to those types.
        final QueryBuilder<PushMsgModel> builder = getDataByServiceTypeAndOperateTypes(serviceType, operateTypes);
        // Only the local copy of the parameter changes. The cutoff is the given time minus this
        // constant; for example, 3000000000 becomes 865279488.
        operated_at -= 2134720512L;
        // The comparison is strict, so a row stamped exactly at the cutoff survives, and so does
        // every newer row in the same service and operate types.
        builder.where(PushMsgModelDao.Properties.Operated_at.lt(operated_at));
        final DeleteQuery<PushMsgModel> buildDelete = builder.buildDelete();
        // The rows are deleted in SQL without detaching entity objects already loaded into the
        // session cache, so objects read earlier may still be held in memory after their rows are
        // gone.
        buildDelete.executeDeleteWithoutDetachingEntities();
    }


    /**
     * 获得 服务类型数组,和操作类型数组, 获取对应的最后一条数据, parameter[1] unReadMsgCount
     *
     * @param serviceTypes  [8,5]
     * @param operateTypes  [1,0]
     * @return
     */
    public static PushLastMsgBackEntity[] getLastMsgByServiceTypesOperateTypes(final int[] serviceTypes, final int[] operateTypes ) {
        // The loop is driven by serviceTypes, so operateTypes must be at least as long or indexing
        // throws; extra operate types are ignored.
        final int length = serviceTypes.length;
        final PushLastMsgBackEntity[] entities = new PushLastMsgBackEntity[length];
        for (int i = 0; i < length; i++) {
            final PushLastMsgBackEntity entity = new PushLastMsgBackEntity();
            entities[i] = entity;
            final int serviceType = serviceTypes[i];
            final int operateType = operateTypes[i];
            // An operate type of -1 means no operate filter for that slot. For example,
            // serviceTypes [8,5] with operateTypes [1,-1] counts type 8 with operate 1, and type 5
            // across all operate types.
            if (operateType == -1) {
                entity.setUnReadN(getUnreadMsgCenterInfoByServiceType(serviceType));
                entity.setMsgModel(getLastMsgEntityByServiceType(serviceType));
            } else {
                entity.setUnReadN(getUnreadMsgCenterInfoByServiceTypeOperateType(serviceType, operateType));
                entity.setMsgModel(getLastMsgEntityByServiceTypeOprateType(serviceType, operateType));
            }
        }
        return entities;
    }


    /**
     * 获得 服务类型数组,和操作类型数组, 获取对应的最后一条数据, parameter[1] unReadMsgCount
     *
     * @param serviceTypes  [8,5]
     * @param operateTypesEntity
     * @return
     */
    public static PushLastMsgBackEntity[] getLastMsgByServiceTypesOperateTypes(final int[] serviceTypes, final OperateTypesEntity[] operateTypesEntity ) {
        final int length = serviceTypes.length;
        final PushLastMsgBackEntity[] entities = new PushLastMsgBackEntity[length];
        for (int i = 0; i < length; i++) {
            final PushLastMsgBackEntity entity = new PushLastMsgBackEntity();
            entities[i] = entity;
            final int serviceType = serviceTypes[i];
            final OperateTypesEntity typesEntity = operateTypesEntity[i];
            // A slot falls back to filtering by service type alone when its entity is null, or
            // when its list is null or empty. Only a non-empty list switches to the OR filter.
            boolean isHaveOperateTypes = false;
            if (typesEntity != null) {
                final List<Integer> operateTypes = typesEntity.getOperateTypes();
                if (operateTypes != null && operateTypes.size() > 0) {
                    isHaveOperateTypes = true;
                }
            }
            if (!isHaveOperateTypes) {
                entity.setUnReadN(getUnreadMsgCenterInfoByServiceType(serviceType));
                entity.setMsgModel(getLastMsgEntityByServiceType(serviceType));
            } else {
                entity.setUnReadN(getUnreadMsgCenterInfoByServiceTypeOperateTypesEntity(serviceType, typesEntity));
                entity.setMsgModel(getLastMsgEntityByServiceTypeOprateTypesEntity(serviceType, typesEntity));
            }
        }
        return entities;
    }

    /**
     * 获取指定 serviceType 所有未读消息总和
     *
     * @param serviceType 获取未读消息的类型
     * @return 返回该推送类型未读消息总和
     */
    public static int getUnreadMsgCenterInfoByServiceType(final int serviceType) {
        // Both conditions passed to one where call are ANDed, and count() runs a SELECT COUNT
        // without loading any rows.
        final long count = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Is_readed.eq("0")).count();
        // The long count is narrowed to int, which would wrap only beyond Integer.MAX_VALUE rows.
        return (int) count;
    }


    /**
     * 获取指定 serviceType,operaType 的所有未读消息总和
     *
     * @param serviceType 获取未读消息的类型
     * @param operateType 操作类型
     * @return 返回该推送类型未读消息总和
     */
    public static int getUnreadMsgCenterInfoByServiceTypeOperateType(final int serviceType, final int operateType) {
        final long count = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Operate_type.eq(operateType),
                        PushMsgModelDao.Properties.Is_readed.eq("0")).count();

        return (int) count;
    }


    /**
     * 获取指定 serviceType,operaType 的所有未读消息总和
     *
     * @param serviceType 获取未读消息的类型
     * @param operateTypesEntity 操作类型
     * @return 返回该推送类型未读消息总和
     */
    public static int getUnreadMsgCenterInfoByServiceTypeOperateTypesEntity(final int serviceType, final OperateTypesEntity operateTypesEntity) {

        QueryBuilder<PushMsgModel> whereBuilder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType),
                        PushMsgModelDao.Properties.Is_readed.eq("0"));

        //操作类型or选项
        final List<Integer> operateTypes = operateTypesEntity.getOperateTypes();
        final int size = operateTypes == null ? 0 : operateTypes.size();
        // A null or empty list leaves only the service type and unread conditions, so the result
        // equals getUnreadMsgCenterInfoByServiceType.
        if (operateTypes != null && size > 0) {
            if (size == 1) {
                whereBuilder = whereBuilder.where(PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(0)));
            } else if (size == 2) {
                // whereOr adds one parenthesised OR group that is ANDed with the earlier
                // conditions. For [1,0] this gives Service_type=s AND Is_readed=0 AND
                // (Operate_type=1 OR Operate_type=0).
                whereBuilder = whereBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(0)),
                        PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(1)));
            } else {
                // whereOr needs two fixed conditions plus varargs, so entries from index 2 on go
                // into the extra array. For [1,0,3], the array holds one condition,
                // Operate_type=3.
                WhereCondition[] moreOperateTypes = new WhereCondition[size - 2];
                for (int i = 2; i < size; i++) {
                    moreOperateTypes[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(i));
                }
                whereBuilder = whereBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(0)),
                        PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(1)), moreOperateTypes);
            }
        }
        final long count = whereBuilder.count();
        return (int) count;

    }

    /**
     * 获取指定 serviceType,operaType 的所有未读消息总和
     *
     * @param serviceType 获取未读消息的类型
     * @param operateTypes 操作类型
     * @return 返回该推送类型未读消息总和
     */
    public static int getUnreadMsgCenterInfoByServiceTypeOperateTypes(final int serviceType, final int[] operateTypes) {
        int sum = 0;
        // A null array is treated as empty instead of throwing.
        final int length = operateTypes == null ? 0:operateTypes.length;
        for (int i = 0; i < length; i++) {
            // Each operate type is counted by its own query and the results are added up, so a
            // type that appears twice in the array is counted twice.
            sum += getUnreadMsgCenterInfoByServiceTypeOperateType(serviceType, operateTypes[i]);
        }
        // With no operate types, the sum is simply the service type's total unread count, matching
        // the meaning of an empty filter elsewhere.
        if (length == 0) sum += getUnreadMsgCenterInfoByServiceType(serviceType);
        return sum;

    }

    /**
     * 获得当前serviceTypes对应的最后一条信息
     *
     * @return
     */
    public static PushMsgModel getLastMsgEntityByServiceType(final int serviceType) {
        PushMsgModel model = null;
        // The whole matching list is loaded, sorted newest first by Operated_at; only its head is
        // used.
        final List<PushMsgModel> models = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .orderDesc(PushMsgModelDao.Properties.Operated_at).where(PushMsgModelDao.Properties.Service_type.eq(serviceType)).list();
        // Returns null when the service type has no rows. Callers such as PushLastMsgBackEntity
        // receive that null unchanged.
        if (models != null && models.size() > 0) model = models.get(0);
        return model;
    }


    /**
     * 获得当前serviceType,operaType对应的最后一条信息
     *
     * @return
     */
    public static PushMsgModel getLastMsgEntityByServiceTypeOprateType(final int serviceType, final int operateType) {
        PushMsgModel model = null;
        // The same newest-first lookup as above, narrowed to one operate type as well.
        final List<PushMsgModel> models = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .orderDesc(PushMsgModelDao.Properties.Operated_at)
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType), PushMsgModelDao.Properties.Operate_type.eq(operateType)).list();
        if (models != null && models.size() > 0) model = models.get(0);
        return model;
    }


    /**
     * 获得当前serviceType,operaType 组合返回 最后一条信息
     *
     * @return
     */
    public static PushMsgModel getLastMsgEntityByServiceTypeOprateTypesEntity(final int serviceType, final OperateTypesEntity operateTypesEntity) {
        PushMsgModel model = null;
        // Same OR-group construction as the unread counter above, but without the Is_readed
        // condition, so the newest message is chosen whether or not it was read.
        QueryBuilder<PushMsgModel> whereBuilder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .orderDesc(PushMsgModelDao.Properties.Operated_at)
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType));

        //操作类型or选项
        final List<Integer> operateTypes = operateTypesEntity.getOperateTypes();
        final int size = operateTypes == null ? 0 : operateTypes.size();
        if (operateTypes != null && size > 0) {
            if (size == 1) {
                whereBuilder = whereBuilder.where(PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(0)));
            } else if (size == 2) {
                whereBuilder = whereBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(0)),
                    PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(1)));
            } else {
                WhereCondition[] moreOperateTypes = new WhereCondition[size - 2];
                for (int i = 2; i < size; i++) {
                    moreOperateTypes[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(i));
                }
                whereBuilder = whereBuilder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(0)),
                        PushMsgModelDao.Properties.Operate_type.eq(operateTypes.get(1)), moreOperateTypes);
            }
        }
        // When two rows share the newest Operated_at, the order between them is left to the
        // database.
        final List<PushMsgModel> models = whereBuilder.list();
        if (models != null && models.size() > 0) model = models.get(0);
        return model;
    }


    /**
     * 设置未读消息0
     *
     * @param operateTypes 操作类型
     */
    public static void setAllReadedByServiceTypeAndOperateType(final int serviceType, final int... operateTypes) {
        // Loads every matching row, newest first. An empty operateTypes list marks all operate
        // types of the service type.
        final List<PushMsgModel> msgModels = getDataByServiceTypeAndOperateTypes(serviceType, operateTypes).list();
        for (PushMsgModel model : msgModels) {
            model.setIs_readed(1);
        }
        // updateInTx writes all changed rows in one transaction. An empty list results in no row
        // updates.
        DataDbInit.getInstance().getPushMsgModelDao().updateInTx(msgModels);
    }

    /**
     * 设置一个推送已读
     *
     * @param item_id 推送的唯一标识
     */
    public static boolean setReadedByItemId(String item_id) {
        boolean flag = false;
        try {
            // unique() returns null when no row matches and throws when several do. Either case
            // ends in the catch below, and the method returns false.
            PushMsgModel m = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(
                    PushMsgModelDao.Properties.Item_id.eq(item_id)).unique();
            m.setIs_readed(1);
            // insertOrReplace is used rather than update, so the row is written back under its
            // primary key.
            DataDbInit.getInstance().getPushMsgModelDao().insertOrReplace(m);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 获得指定 ServiceType,OperateType 所有信息
     *
     * @return
     */
    public static List<PushMsgModel> getAllMsgEntityByServiceTypeAndOperateTypes(final int serviceType, final int... operateType) {
        return getDataByServiceTypeAndOperateTypes(serviceType, operateType).list();

    }


    /**
     * 通过唯一标识 删除指定推送
     *
     * @param item_id 推送的唯一标识
     */
    public static boolean delMsgItemById(String item_id) {
        boolean flag = false;
        try {
            // Deletes every row with this item id. Success only means no exception was thrown, so
            // a match on zero rows still returns true.
            final DeleteQuery<PushMsgModel> msgModelDeleteQuery = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(PushMsgModelDao.Properties.Item_id.eq(item_id)).buildDelete();
            msgModelDeleteQuery.executeDeleteWithoutDetachingEntities();
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }


    /**
     * 通过唯一标识和操作人 删除指定推送
     *
     * @param item_id     推送的唯一标识
     * @param operator_id 推送的操作人id
     */
    public static boolean delMsgItemById(String item_id, String operator_id) {
        boolean flag = false;
        try {
            // Both the item id and the operator id must match for a row to be deleted; a row with
            // the same item id but another operator is kept.
            final DeleteQuery<PushMsgModel> msgModelDeleteQuery = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(PushMsgModelDao.Properties.Item_id.eq(item_id),
                    PushMsgModelDao.Properties.Operator_id.eq(operator_id)).buildDelete();
            msgModelDeleteQuery.executeDeleteWithoutDetachingEntities();
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }


    /**
     * 通过 ServiceType operateTypes
     * 通过服务类型
     *
     * @param operateTypes 操作类型
     */
    public static void delMsgByServiceTypeAndOperateTypes(int serviceType, final int... operateTypes) {
        // Unlike the trim method, this applies no time cutoff: every row of the service type and
        // the listed operate types is removed.
        final QueryBuilder<PushMsgModel> builder = getDataByServiceTypeAndOperateTypes(serviceType, operateTypes);
        final DeleteQuery<PushMsgModel> buildDelete = builder.buildDelete();
        buildDelete.executeDeleteWithoutDetachingEntities();
    }


    /**
     * 获得Service_Type 和 Operate_Type
     *
     * @param serviceTypes [8,5]
     * @param operateTypes [1,0]
     * @return
     */
    public static List<PushMsgModel> getPushMsgServiceTypesOperateTypes(int[] serviceTypes, int[] operateTypes) {
        final QueryBuilder<PushMsgModel> builder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder();
        final int serviceTypesLength = serviceTypes.length;
        final int operateTypesLength = operateTypes.length;

        // Pairs are formed by position, so surplus entries in the longer array are ignored.
        final int lenght = Math.min(serviceTypesLength, operateTypesLength);

        WhereCondition[] pairs = new WhereCondition[lenght];
        for (int i = 0; i < lenght; i++) {
            // Each pair is an AND of service type and operate type. For [8,5] and [1,0], the pairs
            // are (8 AND 1) and (5 AND 0).
            pairs[i] = builder.and(PushMsgModelDao.Properties.Service_type.eq(serviceTypes[i]),
                    PushMsgModelDao.Properties.Operate_type.eq(operateTypes[i]));
        }
        // With a length of 0, no condition is added and the query returns every row in the table.
        if (lenght == 1) {
            builder.where(pairs[0]);
        } else if (lenght > 1) {
            // When the length is 2, copyOfRange(pairs, 2, 2) yields an empty array, so only the
            // first two pairs are ORed.
            builder.whereOr(pairs[0], pairs[1], Arrays.copyOfRange(pairs, 2, lenght));
        }
        // greenDAO applies the ordering when the query is built, so calling orderDesc after the
        // where clauses still sorts the result newest first.
        builder.orderDesc(PushMsgModelDao.Properties.Operated_at);
        return builder.list();
    }


    /**
     * 通过条件 获得信息
     *
     * @param serviceType
     * @param operateTypes
     * @return
     */
    private static QueryBuilder<PushMsgModel> getDataByServiceTypeAndOperateTypes(int serviceType, final int... operateTypes) {
        final QueryBuilder<PushMsgModel> builder = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder();
        // The service type condition is always present, so callers can never act on rows of
        // another service type through this builder.
        builder.where(PushMsgModelDao.Properties.Service_type.eq(serviceType));
        // Passing null instead of an empty vararg would throw here, because length is read without
        // a null check.
        final int length = operateTypes.length;
        if (length > 0) {
            //操作类型or选项
            if (length == 1) {
                builder.where(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]));
            } else if (length == 2) {
                builder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]),
                        PushMsgModelDao.Properties.Operate_type.eq(operateTypes[1]));
            } else {
                WhereCondition[] moreOperateTypes = new WhereCondition[length - 2];
                for (int i = 2; i < length; i++) {
                    moreOperateTypes[i - 2] = PushMsgModelDao.Properties.Operate_type.eq(operateTypes[i]);
                }
                // Same split as in the entity-based methods: the first two operate types are fixed
                // arguments and the rest go in the varargs array.
                builder.whereOr(PushMsgModelDao.Properties.Operate_type.eq(operateTypes[0]),
                        PushMsgModelDao.Properties.Operate_type.eq(operateTypes[1]), moreOperateTypes);
            }
        }
        // The builder is returned unfinished, so each caller chooses to list it, or to turn it
        // into a delete, with this ordering already set.
        builder.orderDesc(PushMsgModelDao.Properties.Operated_at);

        return builder;

    }




    //-------------------------------------------------------------------原始方法--------------------------------------------------------------------------------------------

    /**
     * 通过服务类型
     *
     * @param serviceType 服务类型
     */
    @Deprecated
    public static List<PushMsgModel> getAllMsgEntityByServiceType(final int serviceType) {
        // Sorted ascending, oldest first, unlike the newest-first order used by the other list
        // queries.
        final List<PushMsgModel> models = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .orderAsc(PushMsgModelDao.Properties.Operated_at).where(PushMsgModelDao.Properties.Service_type.eq(serviceType)).list();
        return models;
    }

    /**
     * 通过服务类型
     *
     * @param serviceType 服务类型
     */
    @Deprecated
    public static List<PushMsgModel> getAllMsgEntityByServiceTypeAndOperateType(final int serviceType, final int operateType) {
        final List<PushMsgModel> models = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder()
                .orderAsc(PushMsgModelDao.Properties.Operated_at)
                .where(PushMsgModelDao.Properties.Service_type.eq(serviceType), PushMsgModelDao.Properties.Operate_type.eq(operateType)).list();
        return models;
    }


    /**
     * 获得当前serviceTypes对应的最后一条信息
     *
     * @return PushMsgModel[]
     */
    @Deprecated
    public static PushMsgModel[] getMsgEntityByServiceTypes(final int... serviceTypes) {
        final int length = serviceTypes.length;
        final PushMsgModel[] models = new PushMsgModel[length];
        for (int i = 0; i < length; i++) {
            // A service type with no rows leaves a null slot at the same index, so the array
            // length always equals the number of arguments.
            final PushMsgModel model = getLastMsgEntityByServiceType(serviceTypes[i]);
            models[i] = model;
        }
        return models;
    }


    /**
     * 获得 服务类型数组 获取对应的最后一条数据
     *
     * @param serviceTypes
     * @return
     */
    @Deprecated
    public static PushLastMsgBackEntity[] getFirstMsgByServiceTypes(final int... serviceTypes) {
        final int length = serviceTypes.length;
        final PushLastMsgBackEntity[] entities = new PushLastMsgBackEntity[length];
        for (int i = 0; i < length; i++) {
            final PushLastMsgBackEntity entity = new PushLastMsgBackEntity();
            final int serviceType = serviceTypes[i];
            // Despite the method name, each slot holds the unread count together with the newest
            // message, the same pair the int-array method builds when an operate type is -1.
            entity.setUnReadN(getUnreadMsgCenterInfoByServiceType(serviceType));
            entity.setMsgModel(getLastMsgEntityByServiceType(serviceType));
            entities[i] = entity;
        }
        return entities;
    }


    /**
     * 获取指定 serviceTypes 所有消息 的未读消息总和
     *
     * @param serviceTypes 要获取未读消息的类型
     * @return 返回每个服务类型对应的未读消息数
     */
    @Deprecated
    public static int[] getUnreadMsgCenterInfoByServiceTypes(final int... serviceTypes) {
        final int length = serviceTypes.length;
        final int[] counts = new int[length];
        for (int i = 0; i < length; i++) {
            // One COUNT query per service type, with the results in argument order.
            counts[i] = getUnreadMsgCenterInfoByServiceType(serviceTypes[i]);
        }
        return counts;
    }


    /**
     * 通过服务类型
     *
     * @param serviceType 服务类型
     */
    public static boolean deletePushMsg(final int serviceType) {
        boolean flag = false;
        try {
            // Deletes every message of the service type, whatever its operate type or age, and
            // returns false only if the delete throws.
            final DeleteQuery<PushMsgModel> msgModelDeleteQuery = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(PushMsgModelDao.Properties.Service_type.eq(serviceType)).buildDelete();
            msgModelDeleteQuery.executeDeleteWithoutDetachingEntities();
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 设置一个推送已读
     *
     * @param item_id     推送的唯一标识
     * @param operated_at
     */
    public static boolean setPushMsgReaded(String item_id, long operated_at) {
        // The flag starts true, so when no row matches, the method still returns true. Only an
        // exception, such as unique() finding several rows, returns false.
        boolean flag = true;
        try {
            // Matching on both the item id and the exact Operated_at value singles out one
            // delivery of an item id that may occur more than once.
            PushMsgModel m = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(
                    PushMsgModelDao.Properties.Item_id.eq(item_id),
                    PushMsgModelDao.Properties.Operated_at.eq(operated_at)).unique();
            if (m != null) {
                m.setIs_readed(1);
                // update changes the existing row by primary key, which is safe here because the
                // row was just loaded.
                DataDbInit.getInstance().getPushMsgModelDao().update(m);
            }
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 通过唯一标识 删除指定推送
     *
     * @param item_id 推送唯一标识
     */
    public static boolean deletePushMsg(String item_id, long operate_at) {
        boolean flag = true;
        try {
            final DeleteQuery<PushMsgModel> msgModelDeleteQuery = DataDbInit.getInstance().getPushMsgModelDao().queryBuilder().where(
                    PushMsgModelDao.Properties.Item_id.eq(item_id),
                    PushMsgModelDao.Properties.Operated_at.eq(operate_at)).buildDelete();
            // Returns true even when no row had this item id and time; false only means the delete
            // threw an exception.
            msgModelDeleteQuery.executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
