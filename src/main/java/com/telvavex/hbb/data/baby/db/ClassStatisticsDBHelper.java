/*
 * Caches one class's statistics in the local greenDAO database as a JSON string, looked up by
 * school_id and class_id. saveData serializes and writes the entity, getData reads and
 * deserializes it, and deleteData removes the matching rows. saveData and deleteData report any
 * exception as false, while getData lets exceptions reach the caller.
 */
package com.telvavex.hbb.data.baby.db;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.baby.responseentity.ClassStatisticsEntity;
import com.telvavex.hbb.data.greendaodb.ClassStatisticsModel;
import com.telvavex.hbb.data.greendaodb.ClassStatisticsModelDao;

import org.greenrobot.greendao.query.DeleteQuery;

public class ClassStatisticsDBHelper {

    public static boolean saveData(String school_id, String class_id, ClassStatisticsEntity entity) {
        boolean success = false;
        try {
            ClassStatisticsModel model = new ClassStatisticsModel();
            model.setSchool_id(school_id);
            model.setClass_id(class_id);
            model.setJsonData(JsonParser.toJson(entity));
            // Only the three fields are set and the model gets no id here. Whether this replaces
            // an older row for the same school and class therefore depends on how the model's key
            // is defined.
            DataDbInit.getInstance().getClassStatisticsModelDao().insertOrReplaceInTx(model);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static ClassStatisticsEntity getData(String school_id, String class_id) {
        ClassStatisticsEntity entity = null;

        // unique() gives null when nothing matches and throws if more than one row matches. This
        // method does not catch that exception.
        ClassStatisticsModel model = DataDbInit.getInstance().getClassStatisticsModelDao()
                .queryBuilder()
                .where(ClassStatisticsModelDao.Properties.School_id.eq(school_id),
                        ClassStatisticsModelDao.Properties.Class_id.eq(class_id))
                .unique();

        if (model != null) {
            entity = JsonParser.parse(model.getJsonData(), ClassStatisticsEntity.class);
        }

        return entity;
    }

    public static boolean deleteData(String school_id, String class_id) {
        boolean success = false;
        try {
            DeleteQuery<ClassStatisticsModel> deleteQuery = DataDbInit.getInstance().getClassStatisticsModelDao()
                    .queryBuilder()
                    .where(ClassStatisticsModelDao.Properties.School_id.eq(school_id),
                            ClassStatisticsModelDao.Properties.Class_id.eq(class_id))
                    .buildDelete();
            // Rows are removed straight from the table, but entities already loaded into the DAO's
            // identity scope are not detached. A cached object can therefore outlive its row.
            deleteQuery.executeDeleteWithoutDetachingEntities();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

}
