/*
 * Maps CollectionModel objects to rows of the COLLECTION_MODEL SQLite table through the hooks
 * greenDAO's AbstractDao calls. Writes go through bindValues, which fills statement parameters in
 * column order. Reads go through readKey and readEntity, which take the same columns from a cursor
 * starting at a given offset. The key is the local row id in column _id: SQLite assigns it on
 * insert, and updateKeyAfterInsert copies it back into the entity.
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
 * DAO for table "COLLECTION_MODEL".
*/
public class CollectionModelDao extends AbstractDao<CollectionModel, Long> {

    public static final String TABLENAME = "COLLECTION_MODEL";

    /**
     * Properties of entity CollectionModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Positions 0 to 5 match the CREATE TABLE column order, the bind indexes 1 to 6 and the
         * cursor offsets 0 to 5. The property collection_model_db_id maps to column _id, while the
         * property named _id maps to column unique_id, so a query on Properties._id filters
         * unique_id.
         */
        public final static Property Collection_model_db_id = new Property(0, Long.class, "collection_model_db_id", true, "_id");
        public final static Property _id = new Property(1, String.class, "_id", false, "unique_id");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Json_data = new Property(3, String.class, "json_data", false, "JSON_DATA");
        public final static Property Date = new Property(4, long.class, "date", false, "DATE");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
    }


    public CollectionModelDao(DaoConfig config) {
        super(config);
    }
    
    public CollectionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // unique_id and URL are both UNIQUE, so a plain insert that repeats a non-null value in
        // either column fails with a constraint error; SQLite still allows several NULLs there.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: collection_model_db_id
                "\"unique_id\" TEXT UNIQUE ," + // 1: _id
                "\"URL\" TEXT UNIQUE ," + // 2: url
                "\"JSON_DATA\" TEXT," + // 3: json_data
                "\"DATE\" INTEGER NOT NULL ," + // 4: date
                "\"USER_ID\" TEXT);"); // 5: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionModel entity) {
        // Statements are reused, and a null field is simply not bound, so without this clear the
        // parameter would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long collection_model_db_id = entity.getCollection_model_db_id();
        if (collection_model_db_id != null) {
            stmt.bindLong(1, collection_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        // Date is a primitive long in a NOT NULL column, so it is always bound at position 5 with
        // no null check.
        stmt.bindLong(5, entity.getDate());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionModel entity) {
        // Mirrors the DatabaseStatement overload exactly; a column change must be made in both.
        stmt.clearBindings();
 
        Long collection_model_db_id = entity.getCollection_model_db_id();
        if (collection_model_db_id != null) {
            stmt.bindLong(1, collection_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String json_data = entity.getJson_data();
        if (json_data != null) {
            stmt.bindString(4, json_data);
        }
        stmt.bindLong(5, entity.getDate());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the row start partway along the cursor: with offset 6, the key is read
        // from cursor column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CollectionModel readEntity(Cursor cursor, int offset) {
        CollectionModel entity = new CollectionModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollectionModel entity, int offset) {
        // Each index is offset plus the column position; text columns turn NULL into null, and
        // DATE at offset + 4 is read directly because its column is NOT NULL.
        entity.setCollection_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setJson_data(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.getLong(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CollectionModel entity, long rowId) {
        // Copies the row id SQLite chose into the entity, so a later update or delete through this
        // DAO can find the row.
        entity.setCollection_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CollectionModel entity) {
        if(entity != null) {
            return entity.getCollection_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionModel entity) {
        // Unlike getKey, this dereferences entity, so entity must be non-null; false means no
        // local row id is set yet.
        return entity.getCollection_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
