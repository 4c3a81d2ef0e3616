/*
 * Maps URLRelevantModel to URLRELEVANT_MODEL. Properties, the CREATE TABLE column list, the
 * 1-based bind indexes and the 0-based cursor offsets all list the same seven columns in the same
 * order, so a new column has to be added at the same position in each. bindValues writes an entity
 * for inserts and updates, readEntity fills one from a cursor starting at a given offset, and
 * updateKeyAfterInsert stores the generated row id back into the entity. No secondary index is
 * created, so a lookup by anything other than _id scans the table.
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
 * DAO for table "URLRELEVANT_MODEL".
 * Home feed items that open a web page (types 9 to 11). HomeAggregationModelDao joins this table as
 * T5 on URL_RELEVANT_MODEL_MODEL_DB_ID.
*/
public class URLRelevantModelDao extends AbstractDao<URLRelevantModel, Long> {

    public static final String TABLENAME = "URLRELEVANT_MODEL";

    /**
     * Properties of entity URLRelevantModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Long key may be null on a new entity; the other properties map each field name to
         * its upper-case column.
         */
        public final static Property Url_relevant_model_model_db_id = new Property(0, Long.class, "url_relevant_model_model_db_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * type is a primitive int, so its column is NOT NULL and always holds a value.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Source_url = new Property(4, String.class, "source_url", false, "SOURCE_URL");
        public final static Property Jump_url = new Property(5, String.class, "jump_url", false, "JUMP_URL");
        /**
         * This is the last ordinal, which matches the column's place at the end of the table;
         * readEntity relies on that position at offset + 6.
         */
        public final static Property Sub_title = new Property(6, String.class, "sub_title", false, "SUB_TITLE");
    }


    public URLRelevantModelDao(DaoConfig config) {
        super(config);
    }
    
    public URLRelevantModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, the CREATE TABLE does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is the only NOT NULL column. An insert that left it unbound would be rejected,
        // which is why bindValues always binds it.
        db.execSQL("CREATE TABLE " + constraint + "\"URLRELEVANT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: url_relevant_model_model_db_id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"SOURCE_URL\" TEXT," + // 4: source_url
                "\"JUMP_URL\" TEXT," + // 5: jump_url
                "\"SUB_TITLE\" TEXT);"); // 6: sub_title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"URLRELEVANT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, URLRelevantModel entity) {
        // Clearing first makes each null field skipped below go in as SQL NULL instead of a value
        // left over from the previous entity.
        stmt.clearBindings();
 
        Long url_relevant_model_model_db_id = entity.getUrl_relevant_model_model_db_id();
        if (url_relevant_model_model_db_id != null) {
            stmt.bindLong(1, url_relevant_model_model_db_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // Bound unconditionally because an int cannot be null, so an unset type is stored as 0.
        stmt.bindLong(4, entity.getType());
 
        String source_url = entity.getSource_url();
        if (source_url != null) {
            stmt.bindString(5, source_url);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(6, jump_url);
        }
 
        String sub_title = entity.getSub_title();
        if (sub_title != null) {
            stmt.bindString(7, sub_title);
        }
    }

    /**
     * Must mirror the DatabaseStatement overload above, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, URLRelevantModel entity) {
        stmt.clearBindings();
 
        Long url_relevant_model_model_db_id = entity.getUrl_relevant_model_model_db_id();
        if (url_relevant_model_model_db_id != null) {
            stmt.bindLong(1, url_relevant_model_model_db_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getType());
 
        String source_url = entity.getSource_url();
        if (source_url != null) {
            stmt.bindString(5, source_url);
        }
 
        String jump_url = entity.getJump_url();
        if (jump_url != null) {
            stmt.bindString(6, jump_url);
        }
 
        String sub_title = entity.getSub_title();
        if (sub_title != null) {
            stmt.bindString(7, sub_title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public URLRelevantModel readEntity(Cursor cursor, int offset) {
        URLRelevantModel entity = new URLRelevantModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, URLRelevantModel entity, int offset) {
        entity.setUrl_relevant_model_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check is needed because the column is NOT NULL; a stored 1 gives type 1.
        entity.setType(cursor.getInt(offset + 3));
        entity.setSource_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJump_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A row written before SUB_TITLE was appended holds NULL in that column, so sub_title
        // comes back null.
        entity.setSub_title(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(URLRelevantModel entity, long rowId) {
        // Writing the row id back into the entity makes hasKey true for it from then on.
        entity.setUrl_relevant_model_model_db_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(URLRelevantModel entity) {
        // A null entity gives a null key here rather than an exception.
        if(entity != null) {
            return entity.getUrl_relevant_model_model_db_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(URLRelevantModel entity) {
        // This dereferences entity, so it must not be null; a new URLRelevantModel with no id
        // gives false.
        return entity.getUrl_relevant_model_model_db_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets stored rows be rewritten through update and save.
        return true;
    }
    
}
