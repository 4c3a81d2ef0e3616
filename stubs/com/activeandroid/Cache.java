// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the open database and the table of each model class. There is no class scan here: a
 * model's table is created (if the file lacks it) the first time the class is used.
 */
public final class Cache {

    private static SQLiteDatabase sDatabase;
    private static final Map<Class<? extends Model>, TableInfo> sTableInfos = new HashMap<>();

    private Cache() {
    }

    static synchronized void initialize(Configuration configuration) {
        if (sDatabase != null) {
            return;
        }
        sDatabase = configuration.getContext().openOrCreateDatabase(configuration.getDatabaseName(),
                Context.MODE_PRIVATE, null);
    }

    static synchronized void dispose() {
        if (sDatabase != null) {
            sDatabase.close();
            sDatabase = null;
        }
        sTableInfos.clear();
    }

    public static synchronized SQLiteDatabase openDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid is not initialized");
        }
        return sDatabase;
    }

    public static synchronized TableInfo getTableInfo(Class<? extends Model> type) {
        TableInfo tableInfo = sTableInfos.get(type);
        if (tableInfo == null) {
            tableInfo = new TableInfo(type);
            tableInfo.createTable(openDatabase());
            sTableInfos.put(type, tableInfo);
        }
        return tableInfo;
    }
}
