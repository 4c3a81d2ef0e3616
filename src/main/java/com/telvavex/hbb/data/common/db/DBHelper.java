package com.telvavex.hbb.data.common.db;

import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.telvavex.hbb.data.auth.model.ParentModel;
import com.telvavex.hbb.data.auth.model.StudentModel;
import com.telvavex.hbb.data.auth.model.TeacherModel;
import com.telvavex.hbb.data.common.model.Processing;

/**
 * The ActiveAndroid database of the account logged in: each account has a file of its own, so
 * switching accounts closes the open one and opens (or creates) the other's.
 */
public class DBHelper {

    /**
     * The ActiveAndroid tables of the data layer: cached profiles and contacts, pending work.
     */
    private static final Class<? extends Model>[] MODELS = new Class[]{
            ParentModel.class, TeacherModel.class, StudentModel.class, Processing.class};

    public static String getDatabaseName(String userId) {
        return userId + "_hbb.db";
    }

    /**
     * Closes whatever database is open and opens the one of userId.
     */
    public static synchronized void initDB(String userId, Context context) {
        ActiveAndroid.dispose();
        Configuration configuration = new Configuration.Builder(context)
                .setDatabaseName(getDatabaseName(userId))
                .create();
        ActiveAndroid.initialize(configuration);
    }

    /**
     * Empties every table of the open database; the file and its tables stay.
     */
    public static synchronized void clearAllDataFromDB() {
        for (Class<? extends Model> model : MODELS) {
            new Delete().from(model).execute();
        }
    }
}
