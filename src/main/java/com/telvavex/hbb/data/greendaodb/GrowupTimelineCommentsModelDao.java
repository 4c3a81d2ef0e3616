/*
 * Maps GrowupTimelineCommentsModel objects to the GROWUP_TIMELINE_COMMENTS_MODEL SQLite table for
 * greenDAO's AbstractDao, which calls these methods to insert, update, load and delete rows.
 * Properties ordinals, the column order in createTable, the 1-based indices in both bindValues
 * overloads and the cursor offsets in readEntity share one order, so any column change must be
 * made in all of them. The local Long key lives in the _id column, is filled by SQLite on insert
 * and copied back by updateKeyAfterInsert. The entity's own _id string is a separate field kept in
 * the growup_timeline_comment_id column.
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
 * DAO for table "GROWUP_TIMELINE_COMMENTS_MODEL".
 */
public class GrowupTimelineCommentsModelDao extends AbstractDao<GrowupTimelineCommentsModel, Long> {

    /**
     * Same table name as the literal in createTable and dropTable; the three strings have to stay
     * equal.
     */
    public static final String TABLENAME = "GROWUP_TIMELINE_COMMENTS_MODEL";

    /**
     * Properties of entity GrowupTimelineCommentsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true makes this the key, stored in the SQLite column
         * named _id.
         */
        public final static Property Growup_timeline_comments_model_db_id = new Property(0, Long.class, "growup_timeline_comments_model_db_id", true, "_id");
        /**
         * Primitive long with a NOT NULL column, so it is always bound, at index 2, and read
         * without a null check.
         */
        public final static Property Growup_timeline_model_db_id = new Property(1, long.class, "growup_timeline_model_db_id", false, "GROWUP_TIMELINE_MODEL_DB_ID");
        /**
         * Despite its name this is not the key: the Java field _id maps to column
         * growup_timeline_comment_id, so queries on it must go through this Property, because the
         * column literally called _id belongs to the key above.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "growup_timeline_comment_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Reply_to_user_id = new Property(7, String.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Reply_to_user_name = new Property(8, String.class, "reply_to_user_name", false, "REPLY_TO_USER_NAME");
        public final static Property Creator_id = new Property(9, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(10, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(11, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        /**
         * Both timestamps-named fields are primitive longs on NOT NULL columns, bound
         * unconditionally at indices 13 and 14.
         */
        public final static Property Created_at = new Property(12, long.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(13, long.class, "updated_at", false, "UPDATED_AT");
        /**
         * Last ordinal, 14, so it binds at index 15 and is read from offset plus 14; nullable
         * text.
         */
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
    }

    public GrowupTimelineCommentsModelDao(DaoConfig config) {
        super(config);
    }

    public GrowupTimelineCommentsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false SQLite raises an error in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_COMMENTS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_comments_model_db_id
                "\"GROWUP_TIMELINE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: growup_timeline_model_db_id
                "\"growup_timeline_comment_id\" TEXT," + // 2: _id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"CONTENT\" TEXT," + // 6: content
                "\"REPLY_TO_USER_ID\" TEXT," + // 7: reply_to_user_id
                "\"REPLY_TO_USER_NAME\" TEXT," + // 8: reply_to_user_name
                "\"CREATOR_ID\" TEXT," + // 9: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 10: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 11: creator_avatar
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 12: created_at
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 13: updated_at
                "\"STATUS\" TEXT);"); // 14: status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false SQLite raises one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_COMMENTS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineCommentsModel entity) {
        // Nullable fields below are skipped rather than bound, so clearing first makes them go in
        // as NULL instead of keeping values bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        // A null key stays unbound, so SQLite assigns the next AUTOINCREMENT id on insert.
        Long growup_timeline_comments_model_db_id = entity.getGrowup_timeline_comments_model_db_id();
        if (growup_timeline_comments_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_comments_model_db_id);
        }
        // Bound unconditionally: the value is a primitive long and the column rejects NULL.
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        // Index 3 fills the growup_timeline_comment_id column, the third in createTable, not the
        // _id key column.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(4, moment_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(5, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(6, class_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindString(8, reply_to_user_id);
        }
 
        String reply_to_user_name = entity.getReply_to_user_name();
        if (reply_to_user_name != null) {
            stmt.bindString(9, reply_to_user_name);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(10, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(11, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(12, creator_avatar);
        }
        // Index equals ordinal plus one: created_at is ordinal 12 and binds at 13, updated_at is
        // ordinal 13 and binds at 14.
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getUpdated_at());
 
        String status = entity.getStatus();
        if (status != null) {
            // Index 15 is the last of the fifteen parameters, matching the fifteen columns in
            // createTable.
            stmt.bindString(15, status);
        }
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload, for Android's
     * SQLiteStatement; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineCommentsModel entity) {
        stmt.clearBindings();
 
        Long growup_timeline_comments_model_db_id = entity.getGrowup_timeline_comments_model_db_id();
        if (growup_timeline_comments_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_comments_model_db_id);
        }
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
        }
 
        String moment_id = entity.getMoment_id();
        if (moment_id != null) {
            stmt.bindString(4, moment_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(5, school_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(6, class_id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
 
        String reply_to_user_id = entity.getReply_to_user_id();
        if (reply_to_user_id != null) {
            stmt.bindString(8, reply_to_user_id);
        }
 
        String reply_to_user_name = entity.getReply_to_user_name();
        if (reply_to_user_name != null) {
            stmt.bindString(9, reply_to_user_name);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(10, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(11, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(12, creator_avatar);
        }
        stmt.bindLong(13, entity.getCreated_at());
        stmt.bindLong(14, entity.getUpdated_at());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL key yields null instead
        // of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GrowupTimelineCommentsModel readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so the column
        // reading is defined only once.
        GrowupTimelineCommentsModel entity = new GrowupTimelineCommentsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineCommentsModel entity, int offset) {
        // Each column is read at offset plus its ordinal: with offset 2, for example, content
        // comes from index 8 and status from index 16; text columns turn NULL into null.
        entity.setGrowup_timeline_comments_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check because the column is NOT NULL and the field is a primitive long.
        entity.setGrowup_timeline_model_db_id(cursor.getLong(offset + 1));
        // Reads the growup_timeline_comment_id column into the entity's _id string; the key column
        // was read just above at offset plus 0.
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoment_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchool_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReply_to_user_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReply_to_user_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreator_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreator_display_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreator_avatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Read without null checks, which the NOT NULL constraints on both columns allow.
        entity.setCreated_at(cursor.getLong(offset + 12));
        entity.setUpdated_at(cursor.getLong(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineCommentsModel entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite row id is the _id value, so storing it lets
        // later updates and deletes find the row by key.
        entity.setGrowup_timeline_comments_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrowupTimelineCommentsModel entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getGrowup_timeline_comments_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineCommentsModel entity) {
        // Dereferences entity, so it expects a non-null argument; true once a key was set by the
        // caller or assigned on insert.
        return entity.getGrowup_timeline_comments_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells AbstractDao that it may write loaded column values into an existing entity
        // instance, as the three-argument readEntity does.
        return true;
    }
    
}
