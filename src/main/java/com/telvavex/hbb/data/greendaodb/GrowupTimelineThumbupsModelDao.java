/*
 * Reads and writes GrowupTimelineThumbupsModel objects in the GROWUP_TIMELINE_THUMBUPS_MODEL
 * SQLite table through greenDAO's AbstractDao, using a nullable Long row id as key. createTable
 * sets up ten columns plus a unique index on the pair of parent timeline id and creator id, so
 * each creator holds at most one row per timeline. Writes go through bindValues, which turns the
 * entity into ten statement parameters; reads go through readEntity, which copies ten cursor
 * columns back into the setters. The ordinals in Properties, the CREATE TABLE column order, the
 * bind positions and the cursor offsets all have to stay aligned.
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
 * DAO for table "GROWUP_TIMELINE_THUMBUPS_MODEL".
*/
public class GrowupTimelineThumbupsModelDao extends AbstractDao<GrowupTimelineThumbupsModel, Long> {

    /**
     * Table name exposed to callers; the SQL strings below repeat it literally rather than using
     * this constant.
     */
    public static final String TABLENAME = "GROWUP_TIMELINE_THUMBUPS_MODEL";

    /**
     * Properties of entity GrowupTimelineThumbupsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 holds the primary key under the SQLite column name _id, so cursor offset + 0
         * and bind parameter 1 both refer to it.
         */
        public final static Property Growup_timeline_thumbups_model_db_id = new Property(0, Long.class, "growup_timeline_thumbups_model_db_id", true, "_id");
        public final static Property Growup_timeline_model_db_id = new Property(1, long.class, "growup_timeline_model_db_id", false, "GROWUP_TIMELINE_MODEL_DB_ID");
        /**
         * The entity's _id field is a text value kept in growup_timeline_thumbups_id, separate
         * from the _id key column above.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "growup_timeline_thumbups_id");
        public final static Property Moment_id = new Property(3, String.class, "moment_id", false, "MOMENT_ID");
        public final static Property School_id = new Property(4, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property Class_id = new Property(5, String.class, "class_id", false, "CLASS_ID");
        public final static Property Creator_id = new Property(6, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Creator_display_name = new Property(7, String.class, "creator_display_name", false, "CREATOR_DISPLAY_NAME");
        public final static Property Creator_avatar = new Property(8, String.class, "creator_avatar", false, "CREATOR_AVATAR");
        public final static Property Created_at = new Property(9, long.class, "created_at", false, "CREATED_AT");
    }


    public GrowupTimelineThumbupsModelDao(DaoConfig config) {
        super(config);
    }
    
    public GrowupTimelineThumbupsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the CREATE TABLE and CREATE UNIQUE INDEX statements, so both either tolerate
        // an existing object or fail on it together.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_THUMBUPS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_thumbups_model_db_id
                "\"GROWUP_TIMELINE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: growup_timeline_model_db_id
                "\"growup_timeline_thumbups_id\" TEXT," + // 2: _id
                "\"MOMENT_ID\" TEXT," + // 3: moment_id
                "\"SCHOOL_ID\" TEXT," + // 4: school_id
                "\"CLASS_ID\" TEXT," + // 5: class_id
                "\"CREATOR_ID\" TEXT," + // 6: creator_id
                "\"CREATOR_DISPLAY_NAME\" TEXT," + // 7: creator_display_name
                "\"CREATOR_AVATAR\" TEXT," + // 8: creator_avatar
                "\"CREATED_AT\" INTEGER NOT NULL );"); // 9: created_at
        // Composite unique index: a second row with the same GROWUP_TIMELINE_MODEL_DB_ID and
        // CREATOR_ID is rejected, for example timeline row 7 and creator "a" twice, but since
        // SQLite treats NULLs as distinct, rows with a null CREATOR_ID never conflict.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROWUP_TIMELINE_THUMBUPS_MODEL_GROWUP_TIMELINE_MODEL_DB_ID_CREATOR_ID ON \"GROWUP_TIMELINE_THUMBUPS_MODEL\"" +
                " (\"GROWUP_TIMELINE_MODEL_DB_ID\" ASC,\"CREATOR_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_THUMBUPS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineThumbupsModel entity) {
        // Every parameter is set back to NULL here, so the fields skipped below for being null end
        // up as NULL rather than whatever an earlier bind left in that slot.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, and the AUTOINCREMENT primary key then receives a
        // new id from SQLite.
        Long growup_timeline_thumbups_model_db_id = entity.getGrowup_timeline_thumbups_model_db_id();
        if (growup_timeline_thumbups_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_thumbups_model_db_id);
        }
        // Always bound, because the field is a primitive long and the column is NOT NULL; an
        // entity never given a parent id is stored with 0.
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
 
        // Parameter 7 is the second half of the unique index; leaving it NULL takes the row out of
        // the one-per-creator check.
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(7, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(8, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(9, creator_avatar);
        }
        // Position 10 is ordinal 9 plus one, the last of the ten columns.
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineThumbupsModel entity) {
        // Mirrors the DatabaseStatement overload above for Android's SQLiteStatement; both must
        // bind the same fields at the same positions.
        stmt.clearBindings();
 
        Long growup_timeline_thumbups_model_db_id = entity.getGrowup_timeline_thumbups_model_db_id();
        if (growup_timeline_thumbups_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_thumbups_model_db_id);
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
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(7, creator_id);
        }
 
        String creator_display_name = entity.getCreator_display_name();
        if (creator_display_name != null) {
            stmt.bindString(8, creator_display_name);
        }
 
        String creator_avatar = entity.getCreator_avatar();
        if (creator_avatar != null) {
            stmt.bindString(9, creator_avatar);
        }
        stmt.bindLong(10, entity.getCreated_at());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is taken from the first column of this entity's block in the cursor; NULL yields
        // a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GrowupTimelineThumbupsModel readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument overload, so the column
        // mapping exists in one place.
        GrowupTimelineThumbupsModel entity = new GrowupTimelineThumbupsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineThumbupsModel entity, int offset) {
        entity.setGrowup_timeline_thumbups_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive columns are read without an isNull check since the schema declares them NOT
        // NULL; the text columns turn NULL into null.
        entity.setGrowup_timeline_model_db_id(cursor.getLong(offset + 1));
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMoment_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchool_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setClass_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreator_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreator_display_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreator_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Offset + 9 is the tenth column; with the entity's block starting at offset 3, CREATED_AT
        // is read from index 12.
        entity.setCreated_at(cursor.getLong(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineThumbupsModel entity, long rowId) {
        // Copies the id SQLite assigned during the insert onto the entity, so getKey and hasKey
        // reflect the stored row from then on.
        entity.setGrowup_timeline_thumbups_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrowupTimelineThumbupsModel entity) {
        if(entity != null) {
            return entity.getGrowup_timeline_thumbups_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineThumbupsModel entity) {
        // True as soon as a row id is present, whether set by the caller or by
        // updateKeyAfterInsert.
        return entity.getGrowup_timeline_thumbups_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update stored entities of this type, locating each
        // row by its primary key.
        return true;
    }

}
