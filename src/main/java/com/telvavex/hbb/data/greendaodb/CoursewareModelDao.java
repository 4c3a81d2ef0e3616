/*
 * Maps CoursewareModel objects to rows of the COURSEWARE_MODEL SQLite table through greenDAO's
 * AbstractDao hooks. bindValues writes an entity's fields into statement parameters in column
 * order. readKey and readEntity read them back from a cursor slice starting at a given offset. The
 * local _id column is the key: SQLite assigns it on insert, and updateKeyAfterInsert stores it in
 * the entity so later updates find the row.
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
 * DAO for table "COURSEWARE_MODEL".
*/
public class CoursewareModelDao extends AbstractDao<CoursewareModel, Long> {

    public static final String TABLENAME = "COURSEWARE_MODEL";

    /**
     * Properties of entity CoursewareModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0 to 5 match the CREATE TABLE order, the 1-based bind indexes 1 to 6 and the
         * cursor offsets 0 to 5. The property courseware_model_db_id is column _id, while the
         * property named _id is column unique_id.
         */
        public final static Property Courseware_model_db_id = new Property(0, Long.class, "courseware_model_db_id", true, "_id");
        public final static Property _id = new Property(1, String.class, "_id", false, "unique_id");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Json_data = new Property(3, String.class, "json_data", false, "JSON_DATA");
        public final static Property Date = new Property(4, long.class, "date", false, "DATE");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
    }


    public CoursewareModelDao(DaoConfig config) {
        super(config);
    }
    
    public CoursewareModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A plain insert that repeats a non-null unique_id or URL already in the table fails on
        // the UNIQUE constraint; NULLs in those columns do not conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSEWARE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: courseware_model_db_id
                "\"unique_id\" TEXT UNIQUE ," + // 1: _id
                "\"URL\" TEXT UNIQUE ," + // 2: url
                "\"JSON_DATA\" TEXT," + // 3: json_data
                "\"DATE\" INTEGER NOT NULL ," + // 4: date
                "\"USER_ID\" TEXT);"); // 5: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSEWARE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CoursewareModel entity) {
        // Needed because statements are reused and null fields are left unbound; the clear makes
        // them NULL rather than leftovers from the last entity.
        stmt.clearBindings();
 
        Long courseware_model_db_id = entity.getCourseware_model_db_id();
        if (courseware_model_db_id != null) {
            stmt.bindLong(1, courseware_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        // Date is a primitive long and its column is NOT NULL, so it is bound at position 5
        // without a null check.
        stmt.bindLong(5, entity.getDate());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CoursewareModel entity) {
        // Same bindings as the DatabaseStatement overload; column changes must be applied to both.
        stmt.clearBindings();
 
        Long courseware_model_db_id = entity.getCourseware_model_db_id();
        if (courseware_model_db_id != null) {
            stmt.bindLong(1, courseware_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        stmt.bindLong(5, entity.getDate());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key comes from cursor column 0; a larger offset reads this table's
        // slice of a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CoursewareModel readEntity(Cursor cursor, int offset) {
        CoursewareModel entity = new CoursewareModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CoursewareModel entity, int offset) {
        // Index is offset plus column position; text columns map NULL to null, and DATE at offset
        // + 4 is read directly since its column is NOT NULL.
        entity.setCourseware_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.getLong(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CoursewareModel entity, long rowId) {
        // Stores the id SQLite assigned, so the same entity can then be updated or deleted through
        // this DAO.
        entity.setCourseware_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CoursewareModel entity) {
        if(entity != null) {
            return entity.getCourseware_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoursewareModel entity) {
        // Requires a non-null entity, unlike getKey; false means the entity has no local row id
        // yet.
        return entity.getCourseware_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
