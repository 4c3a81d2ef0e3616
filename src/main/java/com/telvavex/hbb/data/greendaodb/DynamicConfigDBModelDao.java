/*
 * Maps DynamicConfigDBModel objects to the DYNAMIC_CONFIG_DBMODEL table, which holds a USER_ID and
 * a JSON_DATA text per row. greenDAO's AbstractDao calls these hooks for every write and read.
 * Entities go through bindValues into a prepared statement and come back through readEntity, and
 * updateKeyAfterInsert stores the row id assigned on insert. The unique index on USER_ID keeps at
 * most one row per non-null user id. A second plain insert for the same id therefore fails, while
 * insert-or-replace swaps out the old row.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DynamicConfigDBModelDao extends AbstractDao<DynamicConfigDBModel, Long> {

    public static final String TABLENAME = "DYNAMIC_CONFIG_DBMODEL";

    /**
     * Properties of entity DynamicConfigDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Dynamic_config_db_model_db_id = new Property(0, Long.class, "dynamic_config_db_model_db_id", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property JsonData = new Property(2, String.class, "jsonData", false, "JSON_DATA");
    }


    public DynamicConfigDBModelDao(DaoConfig config) {
        super(config);
    }

    public DynamicConfigDBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both text columns are nullable. The index reuses the same IF NOT EXISTS prefix, so with
        // ifNotExists=true both statements can be rerun. SQLite treats NULLs as distinct in a
        // unique index, so several rows may have a null USER_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_CONFIG_DBMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dynamic_config_db_model_db_id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"JSON_DATA\" TEXT);"); // 2: jsonData
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DYNAMIC_CONFIG_DBMODEL_USER_ID ON \"DYNAMIC_CONFIG_DBMODEL\"" +
                " (\"USER_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the USER_ID index together with its table, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_CONFIG_DBMODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicConfigDBModel entity) {
        // Clearing sets every parameter to NULL, so a null user_id or jsonData is stored as NULL.
        // A non-null user_id already present in another row makes the insert fail on the unique
        // index.
        stmt.clearBindings();
 
        Long dynamic_config_db_model_db_id = entity.getDynamic_config_db_model_db_id();
        if (dynamic_config_db_model_db_id != null) {
            stmt.bindLong(1, dynamic_config_db_model_db_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload. Parameters 1 to 3 must match it exactly, so that
     * both statement types write the same row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicConfigDBModel entity) {
        stmt.clearBindings();
 
        Long dynamic_config_db_model_db_id = entity.getDynamic_config_db_model_db_id();
        if (dynamic_config_db_model_db_id != null) {
            stmt.bindLong(1, dynamic_config_db_model_db_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String jsonData = entity.getJsonData();
        if (jsonData != null) {
            stmt.bindString(3, jsonData);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key at the offset is read, so the base class can find a cached entity before
        // reading the other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    public DynamicConfigDBModel readEntity(Cursor cursor, int offset) {
        DynamicConfigDBModel entity = new DynamicConfigDBModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DynamicConfigDBModel entity, int offset) {
        // Columns are read at offset+0, +1 and +2 in table order. Each one maps SQL NULL back to a
        // null field, matching how bindValues wrote it.
        entity.setDynamic_config_db_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DynamicConfigDBModel entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity now has a key and hasKey returns true.
        entity.setDynamic_config_db_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DynamicConfigDBModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDynamic_config_db_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DynamicConfigDBModel entity) {
        // The entity must be non-null here. A null key means the row has not been inserted yet.
        return entity.getDynamic_config_db_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
