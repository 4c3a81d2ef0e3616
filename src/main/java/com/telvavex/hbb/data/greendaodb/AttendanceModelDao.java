/*
 * Maps AttendanceModel entities to rows of the ATTENDANCE_MODEL SQLite table for the greenDAO base
 * class, which calls these hooks when it stores, loads and looks up keys. createTable and
 * dropTable build and remove the schema, including a unique index on ATTENDANCE_ID. The two
 * bindValues overloads copy entity fields into a prepared statement, and readEntity copies cursor
 * columns back, both in the order of the Properties ordinals. After an insert,
 * updateKeyAfterInsert stores the generated row id in the entity, and getKey and hasKey report
 * that id to the base class.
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
 * DAO for table "ATTENDANCE_MODEL".
*/
public class AttendanceModelDao extends AbstractDao<AttendanceModel, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL rather than reuse this constant,
     * so renaming the table means changing all three.
     */
    public static final String TABLENAME = "ATTENDANCE_MODEL";

    /**
     * Properties of entity AttendanceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 are the column positions readEntity reads at offset plus ordinal, while
         * bindValues uses ordinal plus one because statement parameters are 1-based. Only this
         * property has its primary-key flag set, and it maps to the column named _id.
         */
        public final static Property Attendance_model_db_id = new Property(0, Long.class, "attendance_model_db_id", true, "_id");
        public final static Property Attendance_id = new Property(1, String.class, "attendance_id", false, "ATTENDANCE_ID");
        public final static Property School_id = new Property(2, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property School_name = new Property(3, String.class, "school_name", false, "SCHOOL_NAME");
        public final static Property Class_id = new Property(4, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(5, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Student_id = new Property(6, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(7, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(8, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Attendance_day = new Property(9, String.class, "attendance_day", false, "ATTENDANCE_DAY");
        public final static Property Attendance_time = new Property(10, String.class, "attendance_time", false, "ATTENDANCE_TIME");
        /**
         * The three int and long properties are primitives, so they can never be null and map to
         * the NOT NULL columns in createTable.
         */
        public final static Property Attendance_type = new Property(11, int.class, "attendance_type", false, "ATTENDANCE_TYPE");
        public final static Property Created_at = new Property(12, long.class, "created_at", false, "CREATED_AT");
        public final static Property Sign_in_form = new Property(13, int.class, "sign_in_form", false, "SIGN_IN_FORM");
        public final static Property Temperature = new Property(14, String.class, "temperature", false, "TEMPERATURE");
    }


    /**
     * Builds the DAO from table config alone, with no DaoSession handed to the base class.
     */
    public AttendanceModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session to the base class along with the config.
     */
    public AttendanceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements do nothing when they
        // already exist, so repeating the call is harmless; with false a second call fails in
        // SQLite.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENDANCE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: attendance_model_db_id
                "\"ATTENDANCE_ID\" TEXT," + // 1: attendance_id
                "\"SCHOOL_ID\" TEXT," + // 2: school_id
                "\"SCHOOL_NAME\" TEXT," + // 3: school_name
                "\"CLASS_ID\" TEXT," + // 4: class_id
                "\"CLASS_NAME\" TEXT," + // 5: class_name
                "\"STUDENT_ID\" TEXT," + // 6: student_id
                "\"STUDENT_NAME\" TEXT," + // 7: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 8: student_avatar
                "\"ATTENDANCE_DAY\" TEXT," + // 9: attendance_day
                "\"ATTENDANCE_TIME\" TEXT," + // 10: attendance_time
                "\"ATTENDANCE_TYPE\" INTEGER NOT NULL ," + // 11: attendance_type
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 12: created_at
                "\"SIGN_IN_FORM\" INTEGER NOT NULL ," + // 13: sign_in_form
                "\"TEMPERATURE\" TEXT);"); // 14: temperature
        // The unique index rejects a second row with the same non-null ATTENDANCE_ID, so inserting
        // a duplicate fails instead of adding a copy; several rows may still hold a NULL
        // ATTENDANCE_ID, because SQLite never treats NULLs as equal.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ATTENDANCE_MODEL_ATTENDANCE_ID ON \"ATTENDANCE_MODEL\"" +
                " (\"ATTENDANCE_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite dropping the table also removes its index, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENDANCE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttendanceModel entity) {
        // The statement is reused, and a null field skips its bind, so without this clear it would
        // keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the column gets NULL and AUTOINCREMENT assigns the next
        // row id on insert.
        Long attendance_model_db_id = entity.getAttendance_model_db_id();
        if (attendance_model_db_id != null) {
            stmt.bindLong(1, attendance_model_db_id);
        }
 
        // The parameter index is the property ordinal plus one, so attendance_id, ordinal 1, binds
        // at 2; changing the column order needs the same change here, in the other overload and in
        // readEntity.
        String attendance_id = entity.getAttendance_id();
        if (attendance_id != null) {
            stmt.bindString(2, attendance_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(3, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(4, school_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(7, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(8, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(9, student_avatar);
        }
 
        String attendance_day = entity.getAttendance_day();
        if (attendance_day != null) {
            stmt.bindString(10, attendance_day);
        }
 
        String attendance_time = entity.getAttendance_time();
        if (attendance_time != null) {
            stmt.bindString(11, attendance_time);
        }
        // The primitive fields are bound every time with no null check, matching their NOT NULL
        // columns; an unset int or long binds as 0.
        stmt.bindLong(12, entity.getAttendance_type());
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getSign_in_form());
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(15, temperature);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttendanceModel entity) {
        // Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; the
        // two must keep the same order and null handling.
        stmt.clearBindings();
 
        Long attendance_model_db_id = entity.getAttendance_model_db_id();
        if (attendance_model_db_id != null) {
            stmt.bindLong(1, attendance_model_db_id);
        }
 
        String attendance_id = entity.getAttendance_id();
        if (attendance_id != null) {
            stmt.bindString(2, attendance_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(3, school_id);
        }
 
        String school_name = entity.getSchool_name();
        if (school_name != null) {
            stmt.bindString(4, school_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(5, class_id);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(6, class_name);
        }
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(7, student_id);
        }
 
        String student_name = entity.getStudent_name();
        if (student_name != null) {
            stmt.bindString(8, student_name);
        }
 
        String student_avatar = entity.getStudent_avatar();
        if (student_avatar != null) {
            stmt.bindString(9, student_avatar);
        }
 
        String attendance_day = entity.getAttendance_day();
        if (attendance_day != null) {
            stmt.bindString(10, attendance_day);
        }
 
        String attendance_time = entity.getAttendance_time();
        if (attendance_time != null) {
            stmt.bindString(11, attendance_time);
        }
        stmt.bindLong(12, entity.getAttendance_type());
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getSign_in_form());
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(15, temperature);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, and offset lets those columns start
        // anywhere in a wider cursor: with offset 3 the key comes from column 3 and TEMPERATURE
        // from column 17.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AttendanceModel readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity and fills it through the three-argument overload, so both load
        // paths share one column mapping.
        AttendanceModel entity = new AttendanceModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttendanceModel entity, int offset) {
        // Nullable columns check isNull first, so an SQL NULL id becomes a Java null rather than
        // 0.
        entity.setAttendance_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttendance_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchool_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSchool_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClass_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStudent_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudent_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStudent_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAttendance_day(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAttendance_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // These three read without an isNull check because their columns are declared NOT NULL.
        entity.setAttendance_type(cursor.getInt(offset + 11));
        entity.setCreated_at(cursor.getLong(offset + 12));
        entity.setSign_in_form(cursor.getInt(offset + 13));
        entity.setTemperature(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AttendanceModel entity, long rowId) {
        // SQLite returns the new rowid after an insert, and an INTEGER PRIMARY KEY column such as
        // _id is that rowid, so storing it lets later updates and deletes find this row.
        entity.setAttendance_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AttendanceModel entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getAttendance_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AttendanceModel entity) {
        // Unlike getKey, a null entity throws NullPointerException here; a null id means the
        // entity has no row yet.
        return entity.getAttendance_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back into entities through
        // updateKeyAfterInsert.
        return true;
    }
    
}
