/*
 * Static helpers over the ActiveAndroid PushMessageModel table: they list, count unread, fetch the
 * newest, mark read or delete rows filtered by service_type, and in some overloads by a second
 * service type or by two operate types. Named wrappers such as getFamilyActivity either fix a
 * service type code (4, 8, 9 or 11) or simply delegate. Reads map rows to PushMessageEntity
 * through PushMessagerMapper; writes return false only when ActiveAndroid throws.
 */
package com.telvavex.hbb.data.msgcenter.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.classmoment.mapper.PushMessagerMapper;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.Collections;
import java.util.List;

public class MsgCenterDBHelper {
    public static final long TRIM_PUSH_MSG_DURATION = 2134720512L;

    /**
     * Deletes by item_id alone, so matching rows of every service type go, not only one kind.
     */
    @NonNull
    public static boolean deleteAttendanceByPushId(String item_id) {
        return deletePushMsgById(item_id);
    }

    /**
     * Returns the newest type-4 row by operated_at, or null when there is none.
     */
    @Nullable
    public static PushMessageEntity getLastFamilyActivity() {
        return getLastPushMsgByServiceType(4);
    }

    /**
     * Counts type-4 rows with is_readed=0; yields 0 when none match.
     */
    @Nullable
    public static int getUnreadFamilyActivity() {
        return getUnreadPushMsgByServiceType(4);
    }

    @Nullable
    public static int getUnreadHomeNews() {
        return getUnreadPushMsgByServiceType(11);
    }

    /**
     * Same query as getUnreadContactBook, since both use service type 8.
     */
    @Nullable
    public static int getUnreadHomeContactBook() {
        return getUnreadPushMsgByServiceType(8);
    }

    @Nullable
    public static PushMessageEntity getLastHomeNews() {
        return getLastPushMsgByServiceType(11);
    }

    /**
     * Same result as getLastContactBook; both read service type 8.
     */
    @Nullable
    public static PushMessageEntity getLastHomeContactBook() {
        return getLastPushMsgByServiceType(8);
    }

    /**
     * Lists every type-4 row, read or unread, newest first; an empty result comes back as an
     * immutable empty list.
     */
    @NonNull
    public static List<PushMessageEntity> getFamilyActivity() {
        return getAllPushMsgByServiceTypeOperateType(4);
    }

    @NonNull
    public static List<PushMessageEntity> getBusinessExeciseActivity() {
        return getAllPushMsgByServiceTypeOperateType(9);
    }


    /**
     * Needs both item_id and operator_id to match, so rows with the same item_id from another
     * operator are kept.
     */
    @NonNull
    public static boolean deleteFamilyActivityByPushId(String item_id, String operatorId) {
        return deletePushMsgById(item_id, operatorId);
    }
    @NonNull
    public static boolean setAllFamilyActivityReaded() {
        return setAllReadedByServiceType(4);
    }

    /**
     * Marks read by item_id only, so rows with that item_id in other service types are marked too.
     */
    @NonNull
    public static boolean setFamilyActivityReaded(String item_id) {
        return setPushMsgReaded(item_id);
    }

    /**
     * Unlike the family-activity and contact-book deletes, no operator id is checked here.
     */
    @NonNull
    public static boolean deleteBusinessExeciseByPushId(String item_id) {
        return deletePushMsgById(item_id);
    }

    @NonNull
    public static boolean setAllBusinessExeciseActivityReaded() {
        return setAllReadedByServiceType(9);
    }

    @NonNull
    public static boolean setBusinessExeciseActivityReaded(String item_id) {
        return setPushMsgReaded(item_id);
    }

    public static PushMessageEntity getLastContactBook() {
        return getLastPushMsgByServiceType(8);
    }

    @NonNull
    public static List<PushMessageEntity> getContactBook() {
        return getAllPushMsgByServiceTypeOperateType(8);

    }

    @NonNull
    public static int getUnreadContactBook() {
        return getUnreadPushMsgByServiceType(8);
    }

    @NonNull
    public static boolean deleteCotactBookByPushId(String item_id, String operatorId) {
        return deletePushMsgById(item_id, operatorId);
    }

    @NonNull
    public static boolean setAllContactBookReaded() {
        return setAllReadedByServiceType(8);
    }

    @NonNull
    public static boolean setContactBookReaded(String item_id) {
        return setPushMsgReaded(item_id);
    }

    /**
     * Despite the name, this overload filters only on service_type. The mapper runs only on a
     * non-empty result; null or empty gives Collections.emptyList(), which callers cannot modify.
     */
    @NonNull
    public static List<PushMessageEntity> getAllPushMsgByServiceTypeOperateType(int serviceType) {
        List<PushMessageEntity> PushMessagers;
        List<PushMessageModel> pushMessageModels = new Select()
                .from(PushMessageModel.class)
                .where("service_type=?", serviceType)
                .orderBy("operated_at desc")
                .execute();
        if (pushMessageModels != null && pushMessageModels.size() > 0) {
            PushMessagers = PushMessagerMapper.modelToEntity(pushMessageModels);
        } else {
            PushMessagers = Collections.emptyList();
        }
        return PushMessagers;
    }

    /**
     * Rows of either service type, merged into one list ordered by operated_at, newest first.
     */
    @NonNull
    public static List<PushMessageEntity> getAllPushMsgByServiceTypeOperateType(int serviceType1, int serviceType2) {
        List<PushMessageEntity> PushMessagers;
        List<PushMessageModel> pushMessageModels = new Select()
                .from(PushMessageModel.class)
                .where("service_type=? or service_type=?", serviceType1, serviceType2)
                .orderBy("operated_at desc")
                .execute();
        if (pushMessageModels != null && pushMessageModels.size() > 0) {
            PushMessagers = PushMessagerMapper.modelToEntity(pushMessageModels);
        } else {
            PushMessagers = Collections.emptyList();
        }
        return PushMessagers;
    }

    /**
     * The parentheses keep the OR inside the service-type match: SQL binds AND tighter than OR, so
     * without them any row with operateType2 would match whatever its service type.
     */
    @NonNull
    public static List<PushMessageEntity> getAllPushMsgByServiceTypeOperateType(int serviceType, int operateType1, int operateType2) {
        List<PushMessageEntity> PushMessagers;
        List<PushMessageModel> pushMessageModels = new Select()
                .from(PushMessageModel.class)
                .where("service_type=? and (operate_type=? or operate_type=?)", serviceType, operateType1, operateType2)
                .orderBy("operated_at desc")
                .execute();
        if (pushMessageModels != null && pushMessageModels.size() > 0) {
            PushMessagers = PushMessagerMapper.modelToEntity(pushMessageModels);
        } else {
            PushMessagers = Collections.emptyList();
        }
        return PushMessagers;
    }

    /**
     * limit(1) with executeSingle yields the newest row by operated_at, or null when none match,
     * in which case the mapper is skipped.
     */
    @Nullable
    public static PushMessageEntity getLastPushMsgByServiceType(int serviceType) {
        PushMessageModel pushMessageModel = new Select()
                .from(PushMessageModel.class)
                .where("service_type=?", serviceType)
                .orderBy("operated_at desc")
                .limit(1)
                .executeSingle();
        return pushMessageModel != null ? PushMessagerMapper.modelToEntity(pushMessageModel) : null;
    }

    /**
     * Loads every unread row of the type and returns the list size; a null result counts as 0.
     */
    @Nullable
    public static int getUnreadPushMsgByServiceType(int serviceType) {
        List<PushMessageModel> pushMessageModelList = new Select()
                .from(PushMessageModel.class)
                .where("service_type=? and is_readed=0", serviceType)
                .execute();
        return pushMessageModelList != null ? pushMessageModelList.size() : 0;
    }

    @Nullable
    public static PushMessageEntity getLastPushMsgByServiceType(int serviceType1, int serviceType2) {
        PushMessageModel pushMessageModel = new Select()
                .from(PushMessageModel.class)
                .where("service_type=? or service_type=?", serviceType1, serviceType2)
                .orderBy("operated_at desc")
                .limit(1)
                .executeSingle();
        return pushMessageModel != null ? PushMessagerMapper.modelToEntity(pushMessageModel) : null;
    }
    /**
     * is_readed=0 sits outside the parentheses so it applies to both service types; without them
     * unread filtering would cover only serviceType2.
     */
    @Nullable
    public static int getUnreadPushMsgCount(int serviceType1, int serviceType2) {
        List<PushMessageModel> pushMessageModelList = new Select()
                .from(PushMessageModel.class)
                .where("(service_type=? or service_type=?) and is_readed=0", serviceType1, serviceType2)
                .execute();
        return pushMessageModelList != null ? pushMessageModelList.size() : 0;
    }

    /**
     * Newest row of the service type with either operate type, or null.
     */
    @Nullable
    public static PushMessageEntity getLastPushMsgByServiceTypeOperateType(int serviceType, int operateType1, int operateType2) {
        PushMessageModel pushMessageModel = new Select()
                .from(PushMessageModel.class)
                .where("service_type=? and (operate_type=? or operate_type=?)", serviceType, operateType1, operateType2)
                .orderBy("operated_at desc")
                .limit(1)
                .executeSingle();
        return pushMessageModel != null ? PushMessagerMapper.modelToEntity(pushMessageModel) : null;
    }

    /**
     * Same bracketing as getLastPushMsgByServiceTypeOperateType, plus is_readed=0 applied to the
     * whole match.
     */
    @Nullable
    public static int getUnreadPushMsgByServiceTypeOperateType(int serviceType, int operateType1, int operateType2) {
        List<PushMessageModel> pushMessageModelList = new Select()
                .from(PushMessageModel.class)
                .where("(service_type=? and (operate_type=? or operate_type=?)) and is_readed=0", serviceType, operateType1, operateType2)
                .execute();
        return pushMessageModelList != null ? pushMessageModelList.size() : 0;
    }

    /**
     * Sets is_readed=1 on every row with this item_id; true means no exception was thrown, not
     * that any row changed.
     */
    public static boolean setPushMsgReaded(String item_id) {
        try {
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("item_id=?", item_id)
                    .execute();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Removes all rows with this item_id; like the updates, it reports true even when nothing
     * matched, and false only if the Delete throws.
     */
    public static boolean deletePushMsgById(String item_id) {
        try {
            new Delete().from(PushMessageModel.class)
                    .where("item_id=?", item_id)
                    .execute();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Narrower than the one-argument overload: only rows matching both keys are removed.
     */
    public static boolean deletePushMsgById(String item_id, String operatorId) {
        try {
            new Delete().from(PushMessageModel.class)
                    .where("item_id=? and operator_id=?", item_id, operatorId)
                    .execute();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Marks every row of the service type read in one statement; the named setAll...Readed
     * wrappers call this.
     */
    public static boolean setAllReadedByServiceType(int serviceType) {
        try {
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("service_type=?", serviceType)
                    .execute();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Either service type; no parentheses are needed because there is no other condition.
     */
    public static boolean setAllReadedByServiceType(int serviceType1, int serviceType2) {
        try {
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("service_type=? or service_type=?", serviceType1, serviceType2)
                    .execute();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Parenthesised OR so that only rows of serviceType get marked; false only when the Update
     * throws.
     */
    public static boolean setAllReadedByServiceTypeOperateType(int serviceType, int operateType1, int operateType2) {
        try {
            new Update(PushMessageModel.class)
                    .set("is_readed=1")
                    .where("service_type=? and (operate_type=? or operate_type=?)", serviceType, operateType1, operateType2)
                    .execute();
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
