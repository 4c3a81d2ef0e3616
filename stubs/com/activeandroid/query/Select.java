// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * SELECT of all columns, or of the named ones (the model's other fields then stay unset).
 */
public final class Select {

    private final String[] mColumns;

    public Select() {
        mColumns = null;
    }

    public Select(String... columns) {
        mColumns = columns;
    }

    public From from(Class<? extends Model> table) {
        return new From(table, this);
    }

    String toSql() {
        if (mColumns == null || mColumns.length == 0) {
            return "SELECT * ";
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < mColumns.length; i++) {
            sql.append(i > 0 ? ", " : "").append(mColumns[i]);
        }
        return sql.append(' ').toString();
    }
}
