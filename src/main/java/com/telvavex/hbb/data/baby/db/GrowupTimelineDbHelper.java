/*
 * Persists growth-timeline records in greenDAO and reads one creator's records back with the
 * newest Created_at first. Unlike FamilyMemberDBHelper, saveData writes the models as given. Each
 * model must therefore already carry the Creator_id that getDatas and deleteDatabyStudentId filter
 * on. deleteDatabyMomentId removes records by _id instead, and every write or delete returns false
 * on any exception.
 */
package com.telvavex.hbb.data.baby.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModel;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModelDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class GrowupTimelineDbHelper {

    public static boolean saveData(List<GrowupTimelineModel> datas) {
        boolean success = false;
        try {
            // No field is filled in here. The caller's models are written exactly as passed, in a
            // single transaction.
            DataDbInit.getInstance().getGrowupTimelineModelDao().insertOrReplaceInTx(datas);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static List<GrowupTimelineModel> getDatas(String student_id) {
        List<GrowupTimelineModel> datas = DataDbInit.getInstance().getGrowupTimelineModelDao()
                .queryBuilder()
                .orderDesc(GrowupTimelineModelDao.Properties.Created_at)
                .where(GrowupTimelineModelDao.Properties.Creator_id.eq(student_id))
                .list();

        // The fallback is an immutable empty list, so callers should not add to the result.
        if (datas == null) {
            datas = Collections.emptyList();
        }
        return datas;
    }

    public static boolean deleteDatabyStudentId(String student_id) {
        boolean success = false;
        try {
            DeleteQuery<GrowupTimelineModel> deleteQuery = DataDbInit.getInstance().getGrowupTimelineModelDao()
                    .queryBuilder()
                    .where(GrowupTimelineModelDao.Properties.Creator_id.eq(student_id))
                    .buildDelete();
            // Removes every row whose Creator_id equals student_id. Cached entities stay attached
            // to the DAO.
            deleteQuery.executeDeleteWithoutDetachingEntities();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    public static boolean deleteDatabyMomentId(String moment_id) {
        boolean success = false;
        try {
            DeleteQuery<GrowupTimelineModel> deleteQuery = DataDbInit.getInstance().getGrowupTimelineModelDao()
                    .queryBuilder()
                    .where(GrowupTimelineModelDao.Properties._id.eq(moment_id))
                    .buildDelete();
            // Matches on _id rather than Creator_id. As with the other deletes, cached entities
            // stay attached.
            deleteQuery.executeDeleteWithoutDetachingEntities();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

}
