// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.query.Select;

/**
 * A row of its class's table. save() inserts while the model has no Id and updates its row after;
 * on insert, a unique column declared with onUniqueConflict REPLACE makes SQLite drop the row that
 * held the same value.
 */
public abstract class Model {

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    public final Long save() {
        TableInfo tableInfo = Cache.getTableInfo(getClass());
        SQLiteDatabase db = Cache.openDatabase();
        if (mId == null) {
            mId = db.insert("\"" + tableInfo.getTableName() + "\"", null, tableInfo.toContentValues(this));
        } else {
            db.update("\"" + tableInfo.getTableName() + "\"", tableInfo.toContentValues(this),
                    "\"" + tableInfo.getIdName() + "\"=?", new String[]{String.valueOf(mId)});
        }
        return mId;
    }

    public final void delete() {
        TableInfo tableInfo = Cache.getTableInfo(getClass());
        Cache.openDatabase().delete("\"" + tableInfo.getTableName() + "\"",
                "\"" + tableInfo.getIdName() + "\"=?", new String[]{String.valueOf(mId)});
    }

    public static <T extends Model> T load(Class<T> type, long id) {
        TableInfo tableInfo = Cache.getTableInfo(type);
        return new Select().from(type).where("\"" + tableInfo.getIdName() + "\"=?", id).executeSingle();
    }
}
