// Stands in for the ActiveAndroid ORM (com.activeandroid), which cannot be had here.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The table of one model class: @Table(name) with an "Id" INTEGER PRIMARY KEY AUTOINCREMENT
 * column, and one column per @Column field (of the class and its superclasses below Model).
 * Booleans are stored as 0/1 and dates as epoch milliseconds.
 */
public final class TableInfo {

    private final Class<? extends Model> mType;
    private final String mTableName;
    private final String mIdName;
    private final Map<Field, String> mColumnNames = new LinkedHashMap<>();

    TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        // A model class without @Table throws here in this stub, unlike ActiveAndroid, which then
        // names the table after the class's simple name.
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table");
        }
        mType = type;
        mTableName = table.name();
        mIdName = table.id();
        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                // Called only for its check: a field type outside the listed ones throws here, so
                // in this stub a field whose type is another Model cannot be a column, unlike
                // ActiveAndroid, which stores such a field as the referenced row's Id.
                sqlType(field.getType());
                field.setAccessible(true);
                mColumnNames.put(field, column.name().isEmpty() ? field.getName() : column.name());
            }
        }
    }

    public Class<? extends Model> getType() {
        return mType;
    }

    public String getTableName() {
        return mTableName;
    }

    public String getIdName() {
        return mIdName;
    }

    void createTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(mTableName)
                .append("\" (\"").append(mIdName).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
        List<String> indexed = new ArrayList<>();
        for (Map.Entry<Field, String> entry : mColumnNames.entrySet()) {
            Column column = entry.getKey().getAnnotation(Column.class);
            sql.append(", \"").append(entry.getValue()).append("\" ").append(sqlType(entry.getKey().getType()));
            if (column.unique()) {
                sql.append(" UNIQUE ON CONFLICT ").append(column.onUniqueConflict().name());
            }
            if (column.index()) {
                indexed.add(entry.getValue());
            }
        }
        sql.append(")");
        db.execSQL(sql.toString());
        for (String name : indexed) {
            db.execSQL("CREATE INDEX IF NOT EXISTS \"index_" + mTableName + "_" + name + "\" ON \""
                    + mTableName + "\" (\"" + name + "\")");
        }
    }

    ContentValues toContentValues(Model model) {
        ContentValues values = new ContentValues();
        for (Map.Entry<Field, String> entry : mColumnNames.entrySet()) {
            String name = entry.getValue();
            Object value;
            try {
                value = entry.getKey().get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(name, ((Date) value).getTime());
            } else if (value instanceof Double || value instanceof Float) {
                values.put(name, ((Number) value).doubleValue());
            } else if (value instanceof byte[]) {
                values.put(name, (byte[]) value);
            } else {
                values.put(name, ((Number) value).longValue());
            }
        }
        return values;
    }

    /**
     * A new model of this table's class holding the cursor's current row.
     */
    public Model fromCursor(Cursor cursor) {
        Model model;
        try {
            // Each row builds a new instance in this stub, unlike ActiveAndroid, which reuses a
            // model it already holds in its cache for the same Id.
            Constructor<? extends Model> constructor = mType.getDeclaredConstructor();
            constructor.setAccessible(true);
            model = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mType.getName(), e);
        }
        load(model, cursor);
        return model;
    }

    /**
     * Fills the model from the cursor's current row; columns the query did not select are left as
     * they are.
     */
    void load(Model model, Cursor cursor) {
        int idIndex = cursor.getColumnIndex(mIdName);
        if (idIndex >= 0 && !cursor.isNull(idIndex)) {
            model.setId(cursor.getLong(idIndex));
        }
        for (Map.Entry<Field, String> entry : mColumnNames.entrySet()) {
            int index = cursor.getColumnIndex(entry.getValue());
            if (index < 0) {
                continue;
            }
            Field field = entry.getKey();
            Class<?> type = field.getType();
            Object value;
            if (cursor.isNull(index)) {
                value = type.isPrimitive() ? primitiveDefault(type) : null;
            } else if (type == String.class) {
                value = cursor.getString(index);
            } else if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == Date.class) {
                value = new Date(cursor.getLong(index));
            } else {
                value = cursor.getBlob(index);
            }
            try {
                field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A query argument as SQLite compares it: booleans as 0/1, dates as milliseconds, models by Id.
     */
    public static Object toSqlArgument(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        } else if (value instanceof Date) {
            return ((Date) value).getTime();
        } else if (value instanceof Model) {
            return ((Model) value).getId();
        }
        return value;
    }

    private static Object primitiveDefault(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == double.class) {
            return 0d;
        } else if (type == float.class) {
            return 0f;
        } else if (type == long.class) {
            return 0L;
        } else if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class
                || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        } else if (type == byte[].class) {
            return "BLOB";
        }
        throw new IllegalArgumentException("No column type for " + type.getName());
    }
}
