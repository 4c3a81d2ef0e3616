/*
 * Maps CommentsModel objects to the COMMENTS_MODEL table and loads the comments that belong to one
 * ClassGroupModel row. AbstractDao calls bindValues to fill the 17 insert and update parameters in
 * column order, and it calls readKey and readEntity to rebuild entities from a cursor at a given
 * offset. Each comment stores its group's local row id in CLASS_GROUP_MODEL_DB_ID.
 * _queryClassGroupModel_Comments filters on that column through one query built lazily and shared
 * by all callers. The local _id column is the key, filled in by SQLite on insert and copied back
 * by updateKeyAfterInsert.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "COMMENTS_MODEL".
*/
public class CommentsModelDao extends AbstractDao<CommentsModel, Long> {

    public static final String TABLENAME = "COMMENTS_MODEL";

    /**
     * Properties of entity CommentsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0 to 16 match the CREATE TABLE order, the bind indexes 1 to 17 and the cursor
         * offsets 0 to 16. The property comments_model_db_id maps to column _id, and the property
         * named _id maps to column comment_id.
         */
        public final static Property Comments_model_db_id = new Property(0, Long.class, "comments_model_db_id", true, "_id");
        public final static Property Class_group_model_db_id = new Property(1, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        public final static Property _id = new Property(2, String.class, "_id", false, "comment_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Reply_to_user_id = new Property(7, String.class, "reply_to_user_id", false, "REPLY_TO_USER_ID");
        public final static Property Reply_to_user_name = new Property(8, String.class, "reply_to_user_name", false, "REPLY_TO_USER_NAME");
        public final static Property Creator_id = new Property(9, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(10, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(11, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Parent_id = new Property(12, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Parent_avatar = new Property(13, String.class, "parent_avatar", false, "PARENT_AVATAR");
        public final static Property Created_at = new Property(14, long.class, "created_at", false, "CREATED_AT");
        public final static Property Updated_at = new Property(15, long.class, "updated_at", false, "UPDATED_AT");
        public final static Property Status = new Property(16, String.class, "status", false, "STATUS");
    }

    /**
     * Null until the first call to _queryClassGroupModel_Comments; it is then built once under
     * this object's lock and reused for every later call.
     */
    private Query<CommentsModel> classGroupModel_CommentsQuery;

    public CommentsModelDao(DaoConfig config) {
        super(config);
    }
    
    public CommentsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the primary key, nothing here is UNIQUE, so the same comment_id can be stored
        // in several rows. The group link and both timestamps are NOT NULL; every other column may
        // be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: comments_model_db_id
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: class_group_model_db_id
                "\"comment_id\" TEXT," + // 2: _id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"CONTENT\" TEXT," + // 6: content
                "\"REPLY_TO_USER_ID\" TEXT," + // 7: reply_to_user_id
                "\"REPLY_TO_USER_NAME\" TEXT," + // 8: reply_to_user_name
                "\"CREATOR_ID\" TEXT," + // 9: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 10: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 11: creator_avatar
                "\"PARENT_ID\" TEXT," + // 12: parent_id
                "\"PARENT_AVATAR\" TEXT," + // 13: parent_avatar
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 14: created_at
                "\"UPDATED_AT\" INTEGER NOT NULL ," + // 15: updated_at
                "\"STATUS\" TEXT);"); // 16: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentsModel entity) {
        // Statements are reused and null fields are skipped, so this clear is what turns a skipped
        // field into NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long comments_model_db_id = entity.getComments_model_db_id();
        if (comments_model_db_id != null) {
            stmt.bindLong(1, comments_model_db_id);
        }
        // The group link is a primitive long, so it is always bound; an entity never assigned to a
        // group is stored with 0 here, not NULL.
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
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
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(13, parent_id);
        }
 
        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(14, parent_avatar);
        }
        // Both timestamps are primitive longs in NOT NULL columns and are bound unconditionally at
        // positions 15 and 16.
        stmt.bindLong(15, entity.getCreated_at());
        stmt.bindLong(16, entity.getUpdated_at());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentsModel entity) {
        // Identical to the DatabaseStatement overload, but for the platform SQLiteStatement; keep
        // both in step when columns change.
        stmt.clearBindings();
 
        Long comments_model_db_id = entity.getComments_model_db_id();
        if (comments_model_db_id != null) {
            stmt.bindLong(1, comments_model_db_id);
        }
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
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
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(13, parent_id);
        }
 
        String parent_avatar = entity.getParent_avatar();
        if (parent_avatar != null) {
            stmt.bindString(14, parent_avatar);
        }
        stmt.bindLong(15, entity.getCreated_at());
        stmt.bindLong(16, entity.getUpdated_at());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(17, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the row; the offset is
        // non-zero when other columns come first in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentsModel readEntity(Cursor cursor, int offset) {
        CommentsModel entity = new CommentsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentsModel entity, int offset) {
        // Cursor index is offset plus position; text columns become null when NULL, and the three
        // NOT NULL integer columns at offsets 1, 14 and 15 are read without an isNull check.
        entity.setComments_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClass_group_model_db_id(cursor.getLong(offset + 1));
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
        entity.setParent_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setParent_avatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreated_at(cursor.getLong(offset + 14));
        entity.setUpdated_at(cursor.getLong(offset + 15));
        entity.setStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentsModel entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so later updates and deletes through
        // this DAO address the same row.
        entity.setComments_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommentsModel entity) {
        if(entity != null) {
            // Returns null both for a null entity and for an entity not yet inserted.
            return entity.getComments_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentsModel entity) {
        // Dereferences entity, so a null entity is not allowed here, unlike in getKey.
        return entity.getComments_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing entity instances, for example
        // through updateKeyAfterInsert and the three-argument readEntity.
        return true;
    }
    
    /** Internal query to resolve the "comments" to-many relationship of ClassGroupModel. */
    public List<CommentsModel> _queryClassGroupModel_Comments(long class_group_model_db_id) {
        // The lock on this DAO makes concurrent first calls build the shared query only once;
        // without it, two threads could each build a query and one would be lost.
        synchronized (this) {
            if (classGroupModel_CommentsQuery == null) {
                QueryBuilder<CommentsModel> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which is filled with the requested
                // group id before each run, so one built query serves every group.
                queryBuilder.where(Properties.Class_group_model_db_id.eq(null));
                // T is the alias QueryBuilder gives this table, so comments come out newest first:
                // rows created at 300, 100 and 200 return in the order 300, 200, 100.
                queryBuilder.orderRaw("T.'CREATED_AT' DESC");
                classGroupModel_CommentsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the shared query, so setting the
        // parameter on one thread does not change another thread's pending query.
        Query<CommentsModel> query = classGroupModel_CommentsQuery.forCurrentThread();
        query.setParameter(0, class_group_model_db_id);
        // Runs the query at once; a group with no comments yields an empty list.
        return query.list();
    }

}
