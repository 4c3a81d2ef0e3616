// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The table part of a Select or Delete. Where arguments are bound as SQL parameters.
 */
public final class From {

    private final Class<? extends Model> mType;
    private final Object mQueryBase;
    private String mWhere;
    private final List<Object> mArguments = new ArrayList<>();
    private String mOrderBy;
    private Integer mLimit;

    From(Class<? extends Model> type, Object queryBase) {
        mType = type;
        mQueryBase = queryBase;
    }

    public From where(String clause, Object... args) {
        mWhere = clause;
        mArguments.clear();
        Collections.addAll(mArguments, args);
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    public From limit(int limit) {
        mLimit = limit;
        return this;
    }

    /**
     * The matching models of a Select; a Delete removes the matching rows and gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        TableInfo tableInfo = Cache.getTableInfo(mType);
        SQLiteDatabase db = Cache.openDatabase();
        if (mQueryBase instanceof Delete) {
            StringBuilder sql = new StringBuilder("DELETE FROM \"").append(tableInfo.getTableName()).append('"');
            if (mWhere != null) {
                sql.append(" WHERE ").append(mWhere);
            }
            Object[] args = new Object[mArguments.size()];
            for (int i = 0; i < args.length; i++) {
                args[i] = TableInfo.toSqlArgument(mArguments.get(i));
            }
            db.execSQL(sql.toString(), args);
            return null;
        }
        StringBuilder sql = new StringBuilder(((Select) mQueryBase).toSql())
                .append("FROM \"").append(tableInfo.getTableName()).append('"');
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        if (mLimit != null) {
            sql.append(" LIMIT ").append(mLimit.intValue());
        }
        String[] args = new String[mArguments.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(TableInfo.toSqlArgument(mArguments.get(i)));
        }
        List<T> models = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql.toString(), args);
        try {
            while (cursor.moveToNext()) {
                models.add((T) tableInfo.fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * The first matching model of a Select, or null.
     */
    public <T extends Model> T executeSingle() {
        if (mQueryBase instanceof Delete) {
            execute();
            return null;
        }
        limit(1);
        List<T> models = execute();
        return models.isEmpty() ? null : models.get(0);
    }
}
