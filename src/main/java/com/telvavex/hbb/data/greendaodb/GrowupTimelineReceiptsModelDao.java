/*
 * Maps GrowupTimelineReceiptsModel objects to and from rows of the GROWUP_TIMELINE_RECEIPTS_MODEL
 * SQLite table through greenDAO's AbstractDao, keyed by a nullable Long row id. The static
 * createTable and dropTable build and remove the table and its unique index, and the table has to
 * exist before any read or write reaches it. On writes the base class hands a statement to
 * bindValues, which fills nine parameters in the column order createTable declares. On reads
 * readEntity pulls the same nine columns from a cursor, starting at a given offset. Properties,
 * the CREATE TABLE column list, the bind positions and the cursor offsets share one ordering, so a
 * column change has to be made in all four places.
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
 * DAO for table "GROWUP_TIMELINE_RECEIPTS_MODEL".
*/
public class GrowupTimelineReceiptsModelDao extends AbstractDao<GrowupTimelineReceiptsModel, Long> {

    /**
     * Table name exposed to callers; createTable and dropTable spell the same name out literally,
     * so renaming it means editing those strings too.
     */
    public static final String TABLENAME = "GROWUP_TIMELINE_RECEIPTS_MODEL";

    /**
     * Properties of entity GrowupTimelineReceiptsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is the column's place in the table,
         * its bind position minus one and its cursor offset from the row start; ordinal 0 is the
         * primary key, stored in the SQLite column named _id.
         */
        public final static Property Growup_timeline_receipts_model_db_id = new Property(0, Long.class, "growup_timeline_receipts_model_db_id", true, "_id");
        public final static Property Growup_timeline_model_db_id = new Property(1, long.class, "growup_timeline_model_db_id", false, "GROWUP_TIMELINE_MODEL_DB_ID");
        /**
         * The entity field called _id is not the primary key: it maps to the separate text column
         * growup_timeline_receipt_id, which createTable covers with a unique index.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "growup_timeline_receipt_id");
        public final static Property Student_id = new Property(3, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(4, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(5, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Confirm_time = new Property(7, long.class, "confirm_time", false, "CONFIRM_TIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }


    public GrowupTimelineReceiptsModelDao(DaoConfig config) {
        super(config);
    }
    
    public GrowupTimelineReceiptsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag drives both statements, so with ifNotExists true neither the table nor its
        // index is recreated, and with false either statement fails if its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROWUP_TIMELINE_RECEIPTS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: growup_timeline_receipts_model_db_id
                "\"GROWUP_TIMELINE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: growup_timeline_model_db_id
                "\"growup_timeline_receipt_id\" TEXT," + // 2: _id
                "\"STUDENT_ID\" TEXT," + // 3: student_id
                "\"STUDENT_NAME\" TEXT," + // 4: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 5: student_avatar
                "\"PHONE\" TEXT," + // 6: phone
                "\"CONFIRM_TIME\" INTEGER NOT NULL ," + // 7: confirm_time
                "\"STATUS\" INTEGER NOT NULL );"); // 8: status
        // Unique over growup_timeline_receipt_id: inserting a second row with the same non-null
        // value breaks the constraint, while SQLite treats NULLs as distinct, so rows with no
        // value there never clash.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROWUP_TIMELINE_RECEIPTS_MODEL_growup_timeline_receipt_id ON \"GROWUP_TIMELINE_RECEIPTS_MODEL\"" +
                " (\"growup_timeline_receipt_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWUP_TIMELINE_RECEIPTS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowupTimelineReceiptsModel entity) {
        // Resetting every parameter to NULL first is what lets the null checks below simply skip a
        // field; without it a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        Long growup_timeline_receipts_model_db_id = entity.getGrowup_timeline_receipts_model_db_id();
        // A null id leaves parameter 1 NULL, so the INTEGER PRIMARY KEY AUTOINCREMENT column gets
        // a fresh row id from SQLite, which updateKeyAfterInsert then writes back onto the entity.
        if (growup_timeline_receipts_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_receipts_model_db_id);
        }
        // Primitive fields are bound without a null check, matching their NOT NULL columns; the
        // position is ordinal plus one, so GROWUP_TIMELINE_MODEL_DB_ID at ordinal 1 is parameter
        // 2.
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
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
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getConfirm_time());
        // Status is an int widened to long for binding; readEntity reads it back with getInt from
        // offset + 8.
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowupTimelineReceiptsModel entity) {
        // Same binding as the DatabaseStatement version above, against Android's SQLiteStatement;
        // the two must keep identical positions or the two write paths would store different
        // columns.
        stmt.clearBindings();
 
        Long growup_timeline_receipts_model_db_id = entity.getGrowup_timeline_receipts_model_db_id();
        if (growup_timeline_receipts_model_db_id != null) {
            stmt.bindLong(1, growup_timeline_receipts_model_db_id);
        }
        stmt.bindLong(2, entity.getGrowup_timeline_model_db_id());
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(3, _id);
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
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
        stmt.bindLong(8, entity.getConfirm_time());
        stmt.bindLong(9, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so offset + 0 is read; a NULL there
        // becomes a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GrowupTimelineReceiptsModel readEntity(Cursor cursor, int offset) {
        GrowupTimelineReceiptsModel entity = new GrowupTimelineReceiptsModel();
        // Delegates to the three-argument form so both read paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GrowupTimelineReceiptsModel entity, int offset) {
        entity.setGrowup_timeline_receipts_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Columns declared NOT NULL are read without an isNull check, while text and key columns
        // map NULL to null; for a row whose block starts at offset 4, STATUS is read from index
        // 12.
        entity.setGrowup_timeline_model_db_id(cursor.getLong(offset + 1));
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudent_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_avatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConfirm_time(cursor.getLong(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GrowupTimelineReceiptsModel entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it on the entity makes hasKey true
        // afterwards, so later updates and deletes address this row.
        entity.setGrowup_timeline_receipts_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GrowupTimelineReceiptsModel entity) {
        if(entity != null) {
            return entity.getGrowup_timeline_receipts_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GrowupTimelineReceiptsModel entity) {
        // True once a row id is present, whether the caller set it or updateKeyAfterInsert stored
        // it after an insert.
        return entity.getGrowup_timeline_receipts_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type, matching rows by
        // the primary key.
        return true;
    }

}
