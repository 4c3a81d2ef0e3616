/*
 * Maps TimecardModel objects to rows of TIMECARD_MODEL for greenDAO's AbstractDao. Properties
 * fixes a column order that createTable, both bindValues overloads and readEntity must all follow.
 * A null id is left for SQLite to fill and copied back onto the entity by updateKeyAfterInsert.
 * CARD_NO is declared UNIQUE, so no two rows can share a non-null card number.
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
 * DAO for table "TIMECARD_MODEL".
*/
public class TimecardModelDao extends AbstractDao<TimecardModel, Long> {

    public static final String TABLENAME = "TIMECARD_MODEL";

    /**
     * Properties of entity TimecardModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: bind index ordinal + 1, cursor column offset +
         * ordinal. For example, CardStatus has ordinal 5, is bound at 6 and is read at offset + 5.
         */
        public final static Property Timecard_model_db_id = new Property(0, Long.class, "timecard_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        /**
         * Backs the UNIQUE CARD_NO column. Inserting a second row with an existing card number
         * fails with a constraint error, while null card numbers never conflict in SQLite.
         */
        public final static Property CardNo = new Property(3, String.class, "cardNo", false, "CARD_NO");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * A primitive int stored in an INTEGER NOT NULL column. It is bound with bindLong, which
         * widens it, and read back with getInt.
         */
        public final static Property CardStatus = new Property(5, int.class, "cardStatus", false, "CARD_STATUS");
    }


    public TimecardModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao; the one-argument constructor leaves it out.
     */
    public TimecardModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, an existing table is left untouched. AUTOINCREMENT assigns a
        // fresh _id when the id parameter is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TIMECARD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: timecard_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"CARD_NO\" TEXT UNIQUE ," + // 3: cardNo
                "\"TITLE\" TEXT," + // 4: title
                "\"CARD_STATUS\" INTEGER NOT NULL );"); // 5: cardStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes all rows; with ifExists false, a missing table raises an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMECARD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimecardModel entity) {
        // Statements are reused, so bindings are cleared first; any nullable field skipped below
        // then binds as SQL NULL.
        stmt.clearBindings();
 
        Long timecard_model_db_id = entity.getTimecard_model_db_id();
        if (timecard_model_db_id != null) {
            stmt.bindLong(1, timecard_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(4, cardNo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getCardStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimecardModel entity) {
        // Must keep the same order and indices as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long timecard_model_db_id = entity.getTimecard_model_db_id();
        if (timecard_model_db_id != null) {
            stmt.bindLong(1, timecard_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String cardNo = entity.getCardNo();
        if (cardNo != null) {
            stmt.bindString(4, cardNo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getCardStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset so the key is available without building the entity;
        // returns null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TimecardModel readEntity(Cursor cursor, int offset) {
        TimecardModel entity = new TimecardModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TimecardModel entity, int offset) {
        // offset is where this entity's columns start in the cursor row. isNull maps SQL NULL to
        // Java null for the text columns and the id.
        entity.setTimecard_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCardNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCardStatus(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TimecardModel entity, long rowId) {
        // rowId is the new row's _id for this INTEGER PRIMARY KEY table, so storing it gives the
        // entity its key.
        entity.setTimecard_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TimecardModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getTimecard_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TimecardModel entity) {
        // Requires a non-null entity; false means no id has been assigned yet.
        return entity.getTimecard_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that existing instances may be written into, as the in-place readEntity overload
        // and updateKeyAfterInsert do.
        return true;
    }
    
}
