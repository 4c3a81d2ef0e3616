/*
 * Stores a user's dynamic configuration JSON as one row through the greenDAO session from
 * DataDbInit. insertOrReplace overwrites any row with the same primary key.
 */
package com.telvavex.hbb.data.config.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModel;

public class DynamicConfigDBHelper {
    /**
     * 保存配置项数据
     *
     * @param user_id 用户id
     * @param data    配置项内容
     */
    public static void saveDynamicConfig(String user_id, String data) {
        DynamicConfigDBModel model = new DynamicConfigDBModel();
        model.setUser_id(user_id);
        model.setJsonData(data);
        DataDbInit.getInstance().getDynamicConfigDBModelDao().insertOrReplace(model);
    }

}
