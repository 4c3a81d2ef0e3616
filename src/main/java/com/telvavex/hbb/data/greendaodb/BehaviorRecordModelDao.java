/*
 * Maps BehaviorRecordModel to the three-column BEHAVIOR_RECORD_MODEL table for greenDAO.
 * createTable and dropTable manage the schema, and bindValues writes an entity's fields into an
 * insert or update statement. readEntity fills an entity from a cursor row, and
 * updateKeyAfterInsert stores the generated row id. Column order is fixed by the Properties
 * ordinals 0 to 2; each bind index is the ordinal plus one, and each cursor offset is the ordinal.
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
 * DAO for table "BEHAVIOR_RECORD_MODEL".
 * Home feed behaviour records (type 5). HomeAggregationModelDao joins this table as T4 on
 * BEHAVIOR_RECORD_MODEL_DB_ID.
*/
public class BehaviorRecordModelDao extends AbstractDao<BehaviorRecordModel, Long> {

    public static final String TABLENAME = "BEHAVIOR_RECORD_MODEL";

    /**
     * Properties of entity BehaviorRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id in SQL, not after the field.
         */
        public final static Property Behavior_record_model_db_id = new Property(0, Long.class, "behavior_record_model_db_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Comments = new Property(2, String.class, "comments", false, "COMMENTS");
    }


    public BehaviorRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    public BehaviorRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BEHAVIOR_RECORD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: behavior_record_model_db_id
                "\"TITLE\" TEXT," + // 1: title
                "\"COMMENTS\" TEXT);"); // 2: comments
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEHAVIOR_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BehaviorRecordModel entity) {
        // Clears the values left from the previous entity, so a null field binds as SQL NULL
        // rather than as an earlier value.
        stmt.clearBindings();
 
        Long behavior_record_model_db_id = entity.getBehavior_record_model_db_id();
        if (behavior_record_model_db_id != null) {
            // A null id leaves _id unbound, so SQLite assigns the next AUTOINCREMENT row id.
            stmt.bindLong(1, behavior_record_model_db_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(3, comments);
        }
    }

    /**
     * Binds the same way as above, for the plain Android SQLiteStatement form.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BehaviorRecordModel entity) {
        stmt.clearBindings();
 
        Long behavior_record_model_db_id = entity.getBehavior_record_model_db_id();
        if (behavior_record_model_db_id != null) {
            stmt.bindLong(1, behavior_record_model_db_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(3, comments);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is not zero when the table
        // is read as part of a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BehaviorRecordModel readEntity(Cursor cursor, int offset) {
        BehaviorRecordModel entity = new BehaviorRecordModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BehaviorRecordModel entity, int offset) {
        // Each column is checked for NULL first, so a NULL id, title or comment stays null in the
        // entity.
        entity.setBehavior_record_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setComments(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BehaviorRecordModel entity, long rowId) {
        // Writes the new row id back, so hasKey becomes true and later updates and deletes find
        // the row.
        entity.setBehavior_record_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BehaviorRecordModel entity) {
        if(entity != null) {
            return entity.getBehavior_record_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BehaviorRecordModel entity) {
        // Unlike getKey, this throws NullPointerException when the entity is null.
        return entity.getBehavior_record_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO run updates on existing rows of this table.
        return true;
    }
    
}
