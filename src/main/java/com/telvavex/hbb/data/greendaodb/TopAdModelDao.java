/*
 * Maps TopAdModel to the TOP_AD_MODEL table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity's fields into an insert or update statement, and readEntity
 * rebuilds an entity from a cursor row. The column position is shared by Properties, the CREATE
 * statement, the bind index (ordinal plus one) and the cursor offset, so all four must change
 * together. After an insert, updateKeyAfterInsert copies the new row id into the entity, so that
 * entity now has a key.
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
 * DAO for table "TOP_AD_MODEL".
 * One row per school: the unique index on SCHOOL_ID makes insertOrReplace replace the school's
 * earlier list.
*/
public class TopAdModelDao extends AbstractDao<TopAdModel, Long> {

    public static final String TABLENAME = "TOP_AD_MODEL";

    /**
     * Properties of entity TopAdModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the "_id" column, and the true flag marks it as the primary key.
         */
        public final static Property Top_ad_model_db_id = new Property(0, Long.class, "top_ad_model_db_id", true, "_id");
        public final static Property School_id = new Property(1, String.class, "school_id", false, "SCHOOL_ID");
        public final static Property JsonData = new Property(2, String.class, "jsonData", false, "JSON_DATA");
    }


    public TopAdModelDao(DaoConfig config) {
        super(config);
    }
    
    public TopAdModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, both the table and its unique index are created only if absent, so
        // running this on an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats NULLs in a unique index as distinct. Several rows with a null SCHOOL_ID
        // can therefore coexist, and only non-null school ids are limited to one row each.
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_AD_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: top_ad_model_db_id
                "\"SCHOOL_ID\" TEXT," + // 1: school_id
                "\"JSON_DATA\" TEXT);"); // 2: jsonData
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TOP_AD_MODEL_SCHOOL_ID ON \"TOP_AD_MODEL\"" +
                " (\"SCHOOL_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_AD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopAdModel entity) {
        // Clearing first makes every field skipped below go in as SQL NULL rather than keep the
        // previous entity's value. A null id leaves the choice of key to AUTOINCREMENT.
        stmt.clearBindings();
 
        Long top_ad_model_db_id = entity.getTop_ad_model_db_id();
        if (top_ad_model_db_id != null) {
            stmt.bindLong(1, top_ad_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a plain Android SQLiteStatement;
     * the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopAdModel entity) {
        stmt.clearBindings();
 
        Long top_ad_model_db_id = entity.getTop_ad_model_db_id();
        if (top_ad_model_db_id != null) {
            stmt.bindLong(1, top_ad_model_db_id);
        }
 
        String school_id = entity.getSchool_id();
        if (school_id != null) {
            stmt.bindString(2, school_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read at offset + 0 because offset is where this entity's columns start in the
        // cursor, which is not 0 when the row comes from a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TopAdModel readEntity(Cursor cursor, int offset) {
        TopAdModel entity = new TopAdModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TopAdModel entity, int offset) {
        // Every column here is nullable, so each read checks isNull first; for example, a row
        // without JSON_DATA gives jsonData null.
        entity.setTop_ad_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSchool_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TopAdModel entity, long rowId) {
        // rowId is the id SQLite returned for the insert; with an INTEGER PRIMARY KEY it equals
        // _id.
        entity.setTop_ad_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TopAdModel entity) {
        if(entity != null) {
            return entity.getTop_ad_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopAdModel entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; a freshly
        // constructed TopAdModel gives false.
        return entity.getTop_ad_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets existing rows be rewritten through update and save.
        return true;
    }
    
}
