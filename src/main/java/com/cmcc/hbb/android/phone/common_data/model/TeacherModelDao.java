/*
 * Converts TeacherModel objects to and from rows of TEACHER_MODEL, whose primary key is the text
 * column _id. Column order is fixed in three places that must agree: the Properties ordinals 0 to
 * 2, the 1-based statement bindings 1 to 3, and the cursor offsets offset+0 to offset+2. DaoMaster
 * calls createTable and dropTable to build or remove the table.
 */
package com.cmcc.hbb.android.phone.common_data.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps TeacherModel to the TEACHER_MODEL table, keyed by the String in "_id" (the teacher's
 * user_id), so inserting a teacher again replaces the row.
 */
public class TeacherModelDao extends AbstractDao<TeacherModel, String> {

    public static final String TABLENAME = "TEACHER_MODEL";

    /**
     * Properties of entity TeacherModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal and must follow the CREATE TABLE order; the
         * last is the SQL column name used by query conditions such as the School_id filter in
         * TeacherDBHelper.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_id");
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
        public final static Property School_id = new Property(2, String.class, "school_id", false, "SCHOOL_ID");
    }


    public TeacherModelDao(DaoConfig config) {
        super(config);
    }

    public TeacherModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds if the table already exists; without it, SQLite
        // rejects creating a table that exists and execSQL throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is TEXT PRIMARY KEY NOT NULL, so a row with a null _id is refused; DATA and
        // SCHOOL_ID may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TEACHER_MODEL\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"DATA\" TEXT," + // 1: data
                "\"SCHOOL_ID\" TEXT);"); // 2: school_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEACHER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeacherModel entity) {
        // Bindings stay on a reused statement; clearing them first makes each null field skipped
        // below go in as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            // Statement indexes start at 1 while Properties ordinals start at 0: _id is ordinal 0
            // and bind index 1.
            stmt.bindString(1, _id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(3, school_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeacherModel entity) {
        stmt.clearBindings();
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(2, data);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(3, school_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset moves all three column reads together; a NULL column is read as null, not as an
        // empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TeacherModel readEntity(Cursor cursor, int offset) {
        TeacherModel entity = new TeacherModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // data
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // school_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TeacherModel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSchool_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TeacherModel entity, long rowId) {
        // The key is the String _id the entity already holds; the row id is not used.
        return entity.get_id();
    }
    
    @Override
    public String getKey(TeacherModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeacherModel entity) {
        // Unlike getKey, this reads the entity directly, so the entity must not be null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
