// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid.query;

import com.activeandroid.Cache;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SET and WHERE parts of an Update; the SET arguments are bound before the WHERE ones.
 */
public final class Set {

    private final Class<? extends Model> mType;
    private final String mSet;
    private final Object[] mSetArguments;
    private String mWhere;
    private Object[] mWhereArguments = new Object[0];

    Set(Class<? extends Model> type, String set, Object[] args) {
        mType = type;
        mSet = set;
        mSetArguments = args;
    }

    public Set where(String where, Object... args) {
        mWhere = where;
        mWhereArguments = args;
        return this;
    }

    public void execute() {
        TableInfo tableInfo = Cache.getTableInfo(mType);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(tableInfo.getTableName())
                .append("\" SET ").append(mSet);
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        List<Object> args = new ArrayList<>();
        Collections.addAll(args, mSetArguments);
        Collections.addAll(args, mWhereArguments);
        for (int i = 0; i < args.size(); i++) {
            args.set(i, TableInfo.toSqlArgument(args.get(i)));
        }
        Cache.openDatabase().execSQL(sql.toString(), args.toArray());
    }
}
