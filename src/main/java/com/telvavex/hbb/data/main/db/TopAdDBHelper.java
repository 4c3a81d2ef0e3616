/*
 * Caches top-ad lists per school_id in a greenDAO table reached through DataDbInit, storing each
 * list as one JSON string in a TopAdModel row. saveAdData serializes the list and upserts the row.
 * getAdDatas finds the row by school_id and parses the JSON back into entities. deleteAdData finds
 * the row the same way and removes it. Each method catches any exception, prints it and reports
 * failure through its return value rather than throwing.
 */
package com.telvavex.hbb.data.main.db;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.TopAdModel;
import com.telvavex.hbb.data.greendaodb.TopAdModelDao;
import com.telvavex.hbb.data.main.responseentity.TopAdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopAdDBHelper {

    public static boolean saveAdData(String school_id, List<TopAdEntity> datas) {
        boolean flag = false;
        try {
            TopAdModel topAdModel = new TopAdModel();
            topAdModel.setSchool_id(school_id);
            topAdModel.setJsonData(JsonParser.toJson(datas));
            // insertOrReplace overwrites a row whose key already exists instead of failing on the
            // duplicate.
            DataDbInit.getInstance().getTopAdModelDao().insertOrReplace(topAdModel);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    public static List<TopAdEntity> getAdDatas(String school_id) {
        List<TopAdEntity> datas = new ArrayList<>();
        try {
            // greenDAO's unique() throws if more than one row matches; the catch then leaves the
            // fresh empty list to be returned.
            TopAdModel topAdModel = DataDbInit.getInstance().getTopAdModelDao()
                    .queryBuilder()
                    .where(TopAdModelDao.Properties.School_id.eq(school_id))
                    .unique();
            if (topAdModel != null) {
                String jsonData = topAdModel.getJsonData();
                datas = JsonParser.parse(jsonData, new TypeToken<List<TopAdEntity>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callers never get null: no row gives the new empty ArrayList, and a null parse result
        // becomes Collections.emptyList(), which cannot be added to.
        if (datas == null) {
            datas = Collections.emptyList();
        }

        return datas;
    }


    public static boolean deleteAdData(String school_id) {
        boolean flag = false;

        try {
            TopAdModel topAdModel = DataDbInit.getInstance().getTopAdModelDao()
                    .queryBuilder()
                    .where(TopAdModelDao.Properties.School_id.eq(school_id))
                    .unique();

            // A missing row counts as success, so deleting the same school twice returns true both
            // times.
            if (topAdModel == null) {
                //一条数据也没有
                flag = true;
            } else {
                DataDbInit.getInstance().getTopAdModelDao().delete(topAdModel);
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return flag;
    }

}
