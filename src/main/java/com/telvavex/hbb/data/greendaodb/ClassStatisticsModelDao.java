/*
 * Maps ClassStatisticsModel objects to the four-column CLASS_STATISTICS_MODEL table through
 * greenDAO's AbstractDao: an autoincrement _id, SCHOOL_ID, CLASS_ID and a JSON_DATA text column.
 * createTable also builds a unique index on the (SCHOOL_ID, CLASS_ID) pair. bindValues writes an
 * entity as statement parameters 1 to 4, and readEntity reads cursor columns offset to offset+3 in
 * the same order. All four fields are nullable and stored as given, with no converters.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClassStatisticsModelDao extends AbstractDao<ClassStatisticsModel, Long> {

    public static final String TABLENAME = "CLASS_STATISTICS_MODEL";

    public ClassStatisticsModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session is only passed to the base class; no field keeps it and attachEntity is not
     * overridden.
     */
    public ClassStatisticsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint string is used for the table and its index, so with ifNotExists true
        // a rerun on an existing schema does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_STATISTICS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: class_statistics_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"CLASS_ID\" TEXT," + // 2: class_id
                "\"JSON_DATA\" TEXT);"); // 3: jsonData
        // At most one row may hold a given non-null school and class pair: inserting ("s1", "c1")
        // twice fails. A row with NULL in either column never counts as a duplicate, so ("s1",
        // NULL) can be inserted twice.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CLASS_STATISTICS_MODEL_SCHOOL_ID_CLASS_ID ON \"CLASS_STATISTICS_MODEL\"" +
                " (\"SCHOOL_ID\" ASC,\"CLASS_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_STATISTICS_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * Bindings are cleared first so each skipped null field goes in as NULL; a null key leaves
     * parameter 1 unbound and SQLite assigns the _id.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassStatisticsModel entity) {
        stmt.clearBindings();

        Long class_statistics_model_db_id = entity.getClass_statistics_model_db_id();
        if (class_statistics_model_db_id != null) {
            stmt.bindLong(1, class_statistics_model_db_id);
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }

        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(4, jsonData);
        }
    }

    /**
     * This overload must bind the same four values at the same positions as the Database overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassStatisticsModel entity) {
        stmt.clearBindings();

        Long class_statistics_model_db_id = entity.getClass_statistics_model_db_id();
        if (class_statistics_model_db_id != null) {
            stmt.bindLong(1, class_statistics_model_db_id);
        }

        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }

        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(4, jsonData);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ClassStatisticsModel readEntity(Cursor cursor, int offset) {
        ClassStatisticsModel entity = new ClassStatisticsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassStatisticsModel entity, int offset) {
        // Column offset+n feeds the property with ordinal n; for example, with offset 2 JSON_DATA
        // is read from column 5.
        entity.setClass_statistics_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJsonData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClassStatisticsModel entity, long rowId) {
        // The new row id is stored on the entity and returned, so later updates and deletes can
        // find the row by key.
        entity.setClass_statistics_model_db_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ClassStatisticsModel entity) {
        return entity != null ? entity.getClass_statistics_model_db_id() : null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ClassStatisticsModel entity) {
        return entity.getClass_statistics_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity ClassStatisticsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the readEntity offsets and the createTable column order; only the
         * _id property is marked as primary key.
         */
        public final static Property Class_statistics_model_db_id = new Property(0, Long.class, "class_statistics_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(2, String.class, "class_id", false, "CLASS_ID");
        public final static Property JsonData = new Property(3, String.class, "jsonData", false, "JSON_DATA");
    }

}
