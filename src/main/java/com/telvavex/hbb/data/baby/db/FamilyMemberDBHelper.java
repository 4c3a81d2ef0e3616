/*
 * Stores a student's family-member rows in greenDAO, linked through Correlation_student_id.
 * saveData stamps every model with the student id before one batch write, getDatas reads them back
 * by that id, and deleteData removes them. Writes and deletes report any exception as false.
 */
package com.telvavex.hbb.data.baby.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModel;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModelDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class FamilyMemberDBHelper {

    public static boolean saveData(String student_id, List<FamilyMemberModel> datas) {
        boolean success = false;
        try {
            // This changes the caller's own model objects in place. A null list throws here, and
            // the method then returns false.
            for (FamilyMemberModel model : datas) {
                model.setCorrelation_student_id(student_id);
            }
            DataDbInit.getInstance().getFamilyMemberModelDao().insertOrReplaceInTx(datas);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static List<FamilyMemberModel> getDatas(String student_id) {
        List<FamilyMemberModel> datas = DataDbInit.getInstance().getFamilyMemberModelDao()
                .queryBuilder()
                .where(FamilyMemberModelDao.Properties.Correlation_student_id.eq(student_id))
                .list();

        // Substitutes an immutable empty list for null. Callers should treat the result as
        // read-only, because adding to this list throws.
        if (datas == null) {
            datas = Collections.emptyList();
        }
        return datas;
    }

    public static boolean deleteData(String student_id) {
        boolean success = false;
        try {
            DeleteQuery<FamilyMemberModel> deleteQuery = DataDbInit.getInstance().getFamilyMemberModelDao()
                    .queryBuilder()
                    .where(FamilyMemberModelDao.Properties.Correlation_student_id.eq(student_id))
                    .buildDelete();
            // As in ClassStatisticsDBHelper.deleteData, already-loaded objects are not detached
            // from the identity scope.
            deleteQuery.executeDeleteWithoutDetachingEntities();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

}
