/*
 * Maps ThumbupsModel objects to rows of THUMBUPS_MODEL for greenDAO, and ties each row to a group
 * through CLASS_GROUP_MODEL_DB_ID. Properties, createTable, both bindValues overloads and
 * readEntity share one column order. A null id is left for SQLite to fill, and
 * updateKeyAfterInsert copies the new id back onto the entity. createTable also builds a unique
 * index on group id plus user id, so a group can hold at most one row per non-null user id.
 * _queryClassGroupModel_Thumbups builds one cached query on first use; every thread shares it and
 * runs its own copy with the group id filled in.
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
 * DAO for table "THUMBUPS_MODEL".
*/
public class ThumbupsModelDao extends AbstractDao<ThumbupsModel, Long> {

    public static final String TABLENAME = "THUMBUPS_MODEL";

    /**
     * Properties of entity ThumbupsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: the bind index is ordinal + 1 and the cursor column
         * is offset + ordinal.
         */
        public final static Property Thumbups_model_db_id = new Property(0, Long.class, "thumbups_model_db_id", true, "_id");
        /**
         * Primitive long to match the NOT NULL column. This is the value that
         * _queryClassGroupModel_Thumbups matches against.
         */
        public final static Property Class_group_model_db_id = new Property(1, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        /**
         * The property name thumbup_id maps to the column thumbups_id, written in lower case
         * unlike the other columns, so raw SQL must use that exact name;
         * Properties.Thumbup_id.columnName supplies it.
         */
        public final static Property Thumbup_id = new Property(2, String.class, "thumbup_id", false, "thumbups_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property User_id = new Property(6, String.class, "user_id", false, "USER_ID");
        public final static Property User_display_name = new Property(7, String.class, "user_display_name", false, "USER_DISPLAY_NAME");
        public final static Property User_avatar = new Property(8, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property Created_at = new Property(9, long.class, "created_at", false, "CREATED_AT");
    }

    /**
     * Built on the first call to _queryClassGroupModel_Thumbups and reused on later calls; it is
     * created inside synchronized(this).
     */
    private Query<ThumbupsModel> classGroupModel_ThumbupsQuery;

    public ThumbupsModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao; the one-argument constructor leaves it out.
     */
    public ThumbupsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With a NULL id parameter, AUTOINCREMENT gives each new row a fresh _id. The unique index
        // created next rejects a second row with the same CLASS_GROUP_MODEL_DB_ID and USER_ID; for
        // example, a second insert of group 5 with user "u1" fails. SQLite treats NULLs as
        // distinct, so rows with a null USER_ID never collide. With ifNotExists true, both the
        // table and the index are skipped when they already exist.
        db.execSQL("CREATE TABLE " + constraint + "\"THUMBUPS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: thumbups_model_db_id
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: class_group_model_db_id
                "\"thumbups_id\" TEXT," + // 2: thumbup_id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"USER_ID\" TEXT," + // 6: user_id
                "\"USER_DISPLAY_NAME\" TEXT," + // 7: user_display_name
                "\"USER_AVATAR\" TEXT," + // 8: user_avatar
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 9: created_at
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_THUMBUPS_MODEL_CLASS_GROUP_MODEL_DB_ID_USER_ID ON \"THUMBUPS_MODEL\"" +
                " (\"CLASS_GROUP_MODEL_DB_ID\" ASC,\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index and all rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THUMBUPS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ThumbupsModel entity) {
        // Clearing first means a parameter skipped below for a null value binds as SQL NULL
        // instead of keeping the value from the entity bound before.
        stmt.clearBindings();
 
        Long thumbups_model_db_id = entity.getThumbups_model_db_id();
        if (thumbups_model_db_id != null) {
            stmt.bindLong(1, thumbups_model_db_id);
        }
        // Always bound: the getter returns a primitive long, so there is no null case.
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
        String thumbup_id = entity.getThumbup_id();
        if (thumbup_id != null) {
            stmt.bindString(3, thumbup_id);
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
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String user_display_name = entity.getUser_display_name();
        if (user_display_name != null) {
            stmt.bindString(8, user_display_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(9, user_avatar);
        }
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ThumbupsModel entity) {
        // Must match the DatabaseStatement overload's order and indices; change both together.
        stmt.clearBindings();
 
        Long thumbups_model_db_id = entity.getThumbups_model_db_id();
        if (thumbups_model_db_id != null) {
            stmt.bindLong(1, thumbups_model_db_id);
        }
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
        String thumbup_id = entity.getThumbup_id();
        if (thumbup_id != null) {
            stmt.bindString(3, thumbup_id);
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
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(7, user_id);
        }
 
        String user_display_name = entity.getUser_display_name();
        if (user_display_name != null) {
            stmt.bindString(8, user_display_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(9, user_avatar);
        }
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset, so the base class can get the key without building
        // the entity; returns null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThumbupsModel readEntity(Cursor cursor, int offset) {
        ThumbupsModel entity = new ThumbupsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThumbupsModel entity, int offset) {
        // offset is the first column of this entity in the cursor row. isNull checks turn SQL NULL
        // into Java null for the nullable columns.
        entity.setThumbups_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check here: the column is NOT NULL and the setter takes a primitive.
        entity.setClass_group_model_db_id(cursor.getLong(offset + 1));
        entity.setThumbup_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoment_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchool_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUser_display_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreated_at(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ThumbupsModel entity, long rowId) {
        // rowId equals the new _id for this INTEGER PRIMARY KEY table, so the entity now carries
        // its database key.
        entity.setThumbups_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ThumbupsModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getThumbups_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ThumbupsModel entity) {
        // Needs a non-null entity; false means the entity has not been inserted with an id yet.
        return entity.getThumbups_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing instances may be written into, as the in-place readEntity overload
        // and updateKeyAfterInsert do.
        return true;
    }
    
    /** Internal query to resolve the thumbups of a ClassGroupModel, newest first. */
    public List<ThumbupsModel> _queryClassGroupModel_Thumbups(long class_group_model_db_id) {
        // Creation is synchronized so that two threads calling at once do not both build the
        // query; after that, the shared instance is only read.
        synchronized (this) {
            if (classGroupModel_ThumbupsQuery == null) {
                QueryBuilder<ThumbupsModel> queryBuilder = queryBuilder();
                // eq(null) puts a parameter placeholder into the WHERE clause, and setParameter(0,
                // ...) below fills it on each call, so one built query serves every group id.
                queryBuilder.where(Properties.Class_group_model_db_id.eq(null));
                // Raw ordering on T, the alias the query builder gives this entity's table.
                queryBuilder.orderRaw("T.'CREATED_AT' DESC");
                classGroupModel_ThumbupsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance for the calling thread, so setting the
        // parameter below does not change the value another thread is using.
        Query<ThumbupsModel> query = classGroupModel_ThumbupsQuery.forCurrentThread();
        query.setParameter(0, class_group_model_db_id);
        // For example, group id 7 returns every row whose CLASS_GROUP_MODEL_DB_ID is 7, with the
        // largest CREATED_AT first; if no row matches, the list is empty.
        return query.list();
    }

}
