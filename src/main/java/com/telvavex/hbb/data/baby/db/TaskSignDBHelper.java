/*
 * saveData builds a TaskSignModel holding the given date and returns true unless that step throws,
 * while getData returns null for any date.
 */
package com.telvavex.hbb.data.baby.db;

import com.telvavex.hbb.data.greendaodb.TaskSignModel;

public class TaskSignDBHelper {

    public static boolean saveData(String sign_date) {
        boolean success = false;
        try {
            TaskSignModel model = new TaskSignModel();
            model.setSign_date(sign_date);

            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static TaskSignModel getData(String sign_date) {

        TaskSignModel data = null;
        return data;
    }

}
