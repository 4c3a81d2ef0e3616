/*
 * Maps DataProcessCacheModel objects to rows of the DATA_PROCESS_CACHE_MODEL SQLite table through
 * greenDAO's AbstractDao, which calls the hooks here on every write and read. Writes go from the
 * entity through bindValues into a prepared statement. Reads go from a cursor through readEntity
 * back into an entity. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity, so hasKey then reports it as stored. Properties ordinals, CREATE TABLE column order,
 * 1-based statement indexes and 0-based cursor offsets all follow one order, so changing one
 * without the others shifts every later column.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DataProcessCacheModelDao extends AbstractDao<DataProcessCacheModel, Long> {

    public static final String TABLENAME = "DATA_PROCESS_CACHE_MODEL";

    /**
     * Properties of entity DataProcessCacheModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps the nullable Long key to _id. Each ordinal equals the column's position:
         * Failed_count at 4 is cursor column offset+4 and statement parameter 5.
         */
        public final static Property Data_process_cache_model_db_id = new Property(0, Long.class, "data_process_cache_model_db_id", true, "_id");
        public final static Property Category_type = new Property(1, int.class, "category_type", false, "CATEGORY_TYPE");
        public final static Property Operation_type = new Property(2, int.class, "operation_type", false, "OPERATION_TYPE");
        public final static Property Json_data = new Property(3, String.class, "json_data", false, "JSON_DATA");
        public final static Property Failed_count = new Property(4, int.class, "failed_count", false, "FAILED_COUNT");
        public final static Property Create_at = new Property(5, long.class, "create_at", false, "CREATE_AT");
        public final static Property Unique_id = new Property(6, String.class, "unique_id", false, "UNIQUE_ID");
    }


    public DataProcessCacheModelDao(DaoConfig config) {
        super(config);
    }

    public DataProcessCacheModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive int and long fields become NOT NULL columns, so readEntity reads them without
        // a null check, while the String fields stay nullable. With ifNotExists=true the call does
        // nothing if the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_PROCESS_CACHE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: data_process_cache_model_db_id
                "\"CATEGORY_TYPE\" INTEGER NOT NULL ," + // 1: category_type
                "\"OPERATION_TYPE\" INTEGER NOT NULL ," + // 2: operation_type
                "\"JSON_DATA\" TEXT," + // 3: json_data
                "\"FAILED_COUNT\" INTEGER NOT NULL ," + // 4: failed_count
                "\"CREATE_AT\" INTEGER NOT NULL ," + // 5: create_at
                "\"UNIQUE_ID\" TEXT);"); // 6: unique_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists=false the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_PROCESS_CACHE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataProcessCacheModel entity) {
        // Clearing first sets every parameter to NULL, so a null field skipped below is written as
        // NULL rather than as a value left from the statement's previous use.
        stmt.clearBindings();

        Long data_process_cache_model_db_id = entity.getData_process_cache_model_db_id();
        // A null key leaves parameter 1 NULL, and the INTEGER PRIMARY KEY column then gets a fresh
        // row id from SQLite on insert.
        if (data_process_cache_model_db_id != null) {
            stmt.bindLong(1, data_process_cache_model_db_id);
        }
        stmt.bindLong(2, entity.getCategory_type());
        stmt.bindLong(3, entity.getOperation_type());

        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        stmt.bindLong(5, entity.getFailed_count());
        stmt.bindLong(6, entity.getCreate_at());

        String unique_id = entity.getUnique_id();
        if (unique_id != null) {
            stmt.bindString(7, unique_id);
        }
    }

    /**
     * These are the same bindings as the DatabaseStatement overload, for Android's own statement
     * type. Both overloads must bind identical indexes, or the two write paths would store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataProcessCacheModel entity) {
        stmt.clearBindings();

        Long data_process_cache_model_db_id = entity.getData_process_cache_model_db_id();
        if (data_process_cache_model_db_id != null) {
            stmt.bindLong(1, data_process_cache_model_db_id);
        }
        stmt.bindLong(2, entity.getCategory_type());
        stmt.bindLong(3, entity.getOperation_type());

        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        stmt.bindLong(5, entity.getFailed_count());
        stmt.bindLong(6, entity.getCreate_at());

        String unique_id = entity.getUnique_id();
        if (unique_id != null) {
            stmt.bindString(7, unique_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, which lets the base class look up an already loaded entity
        // before building a new one.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    

    @Override
    public DataProcessCacheModel readEntity(Cursor cursor, int offset) {
        DataProcessCacheModel entity = new DataProcessCacheModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataProcessCacheModel entity, int offset) {
        // The offset lets this entity's columns start partway through a wider cursor. For example,
        // with offset 3 the key is column 3 and UNIQUE_ID is column 9.
        entity.setData_process_cache_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_type(cursor.getInt(offset + 1));
        entity.setOperation_type(cursor.getInt(offset + 2));
        entity.setJson_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFailed_count(cursor.getInt(offset + 4));
        entity.setCreate_at(cursor.getLong(offset + 5));
        entity.setUnique_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DataProcessCacheModel entity, long rowId) {
        // rowId is the id SQLite assigned. Writing it into the entity keeps the object in step
        // with its row, so hasKey turns true.
        entity.setData_process_cache_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataProcessCacheModel entity) {
        // This accepts null, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getData_process_cache_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataProcessCacheModel entity) {
        return entity.getData_process_cache_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
