/*
 * Maps TemperatureModel objects to rows of the TEMPERATURE_MODEL SQLite table for greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column name. createTable and dropTable
 * manage the schema, bindValues writes an entity's fields into an insert or update statement, and
 * readEntity rebuilds an entity from a cursor row in the same order. An entity with a null id is
 * inserted without a key; SQLite assigns the row id, and updateKeyAfterInsert stores it back on
 * the entity so getKey and hasKey then see it. Properties, createTable, both bindValues overloads
 * and readEntity must keep one identical column order.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMPERATURE_MODEL".
*/
public class TemperatureModelDao extends AbstractDao<TemperatureModel, Long> {

    /**
     * Kept equal to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TEMPERATURE_MODEL";

    /**
     * Properties of entity TemperatureModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal. The statement parameter is ordinal + 1 and
         * the cursor column is offset + ordinal; for example, Temperature has ordinal 7, is bound
         * at index 8 and is read from offset + 7. Only the id property is marked as primary key,
         * and it maps to column _id.
         */
        public final static Property Temperature_model_db_id = new Property(0, Long.class, "temperature_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(2, String.class, "class_id", false, "CLASS_ID");
        public final static Property Student_id = new Property(3, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(4, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(5, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property Temperature = new Property(7, String.class, "temperature", false, "TEMPERATURE");
        /**
         * Declared as primitive long to match the NOT NULL column, so it has no null case when
         * binding or reading.
         */
        public final static Property Created_at = new Property(8, long.class, "created_at", false, "CREATED_AT");
    }


    public TemperatureModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao; the one-argument constructor leaves it out.
     */
    public TemperatureModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite pick a fresh id whenever the id parameter is NULL, and
        // it never reuses the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPERATURE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: temperature_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"CLASS_ID\" TEXT," + // 2: class_id
                "\"STUDENT_ID\" TEXT," + // 3: student_id
                "\"STUDENT_NAME\" TEXT," + // 4: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 5: student_avatar
                "\"TIME\" TEXT," + // 6: time
                "\"TEMPERATURE\" TEXT," + // 7: temperature
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 8: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every stored row; with ifExists false, a missing table raises
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPERATURE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemperatureModel entity) {
        // Statements are reused across entities, so bindings are cleared first. A parameter
        // skipped below because its value is null then binds as SQL NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long temperature_model_db_id = entity.getTemperature_model_db_id();
        if (temperature_model_db_id != null) {
            // A null id leaves parameter 1 as NULL, which lets SQLite assign the key on insert.
            stmt.bindLong(1, temperature_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(4, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(5, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(6, student_avatar);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(8, temperature);
        }
        // Always bound, because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(9, entity.getCreated_at());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TemperatureModel entity) {
        // Uses the same order and indices as the DatabaseStatement overload, so any column change
        // must be made in both.
        stmt.clearBindings();
 
        Long temperature_model_db_id = entity.getTemperature_model_db_id();
        if (temperature_model_db_id != null) {
            stmt.bindLong(1, temperature_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(3, class_id);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(4, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(5, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(6, student_avatar);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(8, temperature);
        }
        stmt.bindLong(9, entity.getCreated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the base class can get a row's id without
        // building an entity; returns null when the row's _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TemperatureModel readEntity(Cursor cursor, int offset) {
        TemperatureModel entity = new TemperatureModel();
        // Delegates to the in-place overload so the column-to-field mapping lives in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TemperatureModel entity, int offset) {
        // offset is where this entity's columns start in the cursor row: 0 for a plain query, and
        // higher when other columns come first. Nullable columns are checked with isNull so that
        // SQL NULL becomes Java null.
        entity.setTemperature_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClass_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudent_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_avatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemperature(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreated_at(cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TemperatureModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, rowId is the new row's _id. Writing it back keeps the
        // entity matched to its row, and the same value is returned as the key.
        entity.setTemperature_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TemperatureModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getTemperature_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TemperatureModel entity) {
        // Unlike getKey, this needs a non-null entity; false means the entity has not been given
        // an id yet.
        return entity.getTemperature_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing entity instances may be written into, as the in-place readEntity
        // overload and updateKeyAfterInsert do.
        return true;
    }
    
}
