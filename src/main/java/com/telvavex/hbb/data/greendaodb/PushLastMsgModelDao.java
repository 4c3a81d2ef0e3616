/*
 * Maps one Java entity to rows of the PUSH_LAST_MSG_MODEL SQLite table for greenDAO. createTable
 * and dropTable manage the schema, the two bindValues overloads copy an entity's twenty fields
 * into statement parameters, and readEntity copies a cursor row back into an entity. Column order
 * is the shared contract: a column's Properties ordinal, its cursor offset, and its bind index
 * minus one are the same number, so adding or moving a column means changing all of them together.
 * The long "_id" column is the key; after an insert, updateKeyAfterInsert writes the SQLite row id
 * back into the entity, where getKey and hasKey then find it.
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
 * DAO for table "PUSH_LAST_MSG_MODEL".
 */
public class PushLastMsgModelDao extends AbstractDao<PushLastMsgModel, Long> {

    /**
     * createTable and dropTable write this name as quoted literals instead of using the constant,
     * so a rename has to touch all three places.
     */
    public static final String TABLENAME = "PUSH_LAST_MSG_MODEL";

    /**
     * Properties of entity PushLastMsgModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and it maps to the "_id" column
         * rather than to an upper-cased field name like the others.
         */
        public final static Property Msg_model_db_id = new Property(0, Long.class, "msg_model_db_id", true, "_id");
        public final static Property Item_id = new Property(1, String.class, "item_id", false, "ITEM_ID");
        /**
         * Properties typed int or long map to INTEGER NOT NULL columns, while String properties
         * map to nullable TEXT columns; this is why only the String values get null checks when
         * bound and read.
         */
        public final static Property Service_type = new Property(2, int.class, "service_type", false, "SERVICE_TYPE");
        public final static Property Operate_type = new Property(3, int.class, "operate_type", false, "OPERATE_TYPE");
        public final static Property Summary_content = new Property(4, String.class, "summary_content", false, "SUMMARY_CONTENT");
        public final static Property Summary_cover = new Property(5, String.class, "summary_cover", false, "SUMMARY_COVER");
        public final static Property Operator_id = new Property(6, String.class, "operator_id", false, "OPERATOR_ID");
        public final static Property Operator_name = new Property(7, String.class, "operator_name", false, "OPERATOR_NAME");
        public final static Property Operator_avatar = new Property(8, String.class, "operator_avatar", false, "OPERATOR_AVATAR");
        public final static Property Operated_at = new Property(9, long.class, "operated_at", false, "OPERATED_AT");
        public final static Property Operator_content = new Property(10, String.class, "operator_content", false, "OPERATOR_CONTENT");
        public final static Property Is_readed = new Property(11, int.class, "is_readed", false, "IS_READED");
        public final static Property Pos = new Property(12, long.class, "pos", false, "POS");
        public final static Property Class_id = new Property(13, String.class, "class_id", false, "CLASS_ID");
        public final static Property Class_name = new Property(14, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Label = new Property(15, int.class, "label", false, "LABEL");
        public final static Property Extend = new Property(16, String.class, "extend", false, "EXTEND");
        public final static Property Type = new Property(17, int.class, "type", false, "TYPE");
        public final static Property Url = new Property(18, String.class, "url", false, "URL");
        public final static Property UnReadCount = new Property(19, int.class, "unReadCount", false, "UN_READ_COUNT");
    }


    public PushLastMsgModelDao(DaoConfig config) {
        super(config);
    }

    public PushLastMsgModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same "IF NOT EXISTS " prefix goes into the table statement and all three index
        // statements. With true, calling createTable on an existing schema leaves it as it is.
        // With false, a second call fails at the first CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // fresh row id from SQLite that is never reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_LAST_MSG_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: msg_model_db_id
                "\"ITEM_ID\" TEXT," + // 1: item_id
                "\"SERVICE_TYPE\" INTEGER NOT NULL ," + // 2: service_type
                "\"OPERATE_TYPE\" INTEGER NOT NULL ," + // 3: operate_type
                "\"SUMMARY_CONTENT\" TEXT," + // 4: summary_content
                "\"SUMMARY_COVER\" TEXT," + // 5: summary_cover
                "\"OPERATOR_ID\" TEXT," + // 6: operator_id
                "\"OPERATOR_NAME\" TEXT," + // 7: operator_name
                "\"OPERATOR_AVATAR\" TEXT," + // 8: operator_avatar
                "\"OPERATED_AT\" INTEGER NOT NULL ," + // 9: operated_at
                "\"OPERATOR_CONTENT\" TEXT," + // 10: operator_content
                "\"IS_READED\" INTEGER NOT NULL ," + // 11: is_readed
                "\"POS\" INTEGER NOT NULL ," + // 12: pos
                "\"CLASS_ID\" TEXT," + // 13: class_id
                "\"CLASS_NAME\" TEXT," + // 14: class_name
                "\"LABEL\" INTEGER NOT NULL ," + // 15: label
                "\"EXTEND\" TEXT," + // 16: extend
                "\"TYPE\" INTEGER NOT NULL ," + // 17: type
                "\"URL\" TEXT," + // 18: url
                "\"UN_READ_COUNT\" INTEGER NOT NULL );"); // 19: unReadCount
        // 创建索引
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_LAST_MSG_MODEL_SERVICE_TYPE" + " ON " + "\"PUSH_LAST_MSG_MODEL\"" +
                " (\"SERVICE_TYPE\" ASC);");
        // With the SERVICE_TYPE index above, these give single-column ascending indexes on both
        // type columns and on the OPERATED_AT timestamp, which serve filters and sorts on those
        // columns at the cost of extra work on each insert.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_LAST_MSG_MODEL_OPERATE_TYPE" + " ON " + "\"PUSH_LAST_MSG_MODEL\"" +
                " (\"OPERATE_TYPE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PUSH_LAST_MSG_MODEL_OPERATED_AT" + " ON " + "\"PUSH_LAST_MSG_MODEL\"" +
                " (\"OPERATED_AT\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its three indexes. With ifExists false,
        // dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_LAST_MSG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushLastMsgModel entity) {
        // Clearing first means that a null String field or a null id leaves its parameter NULL,
        // rather than keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound, so SQLite assigns the row id on insert, and
        // updateKeyAfterInsert later copies it back.
        Long msg_model_db_id = entity.getMsg_model_db_id();
        if (msg_model_db_id != null) {
            stmt.bindLong(1, msg_model_db_id);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(2, item_id);
        }
        // Primitive getters cannot return null, so these values are bound without a check, which
        // satisfies the NOT NULL columns.
        stmt.bindLong(3, entity.getService_type());
        stmt.bindLong(4, entity.getOperate_type());

        String summary_content = entity.getSummary_content();
        if (summary_content != null) {
            stmt.bindString(5, summary_content);
        }

        String summary_cover = entity.getSummary_cover();
        if (summary_cover != null) {
            stmt.bindString(6, summary_cover);
        }

        String operator_id = entity.getOperator_id();
        if (operator_id != null) {
            stmt.bindString(7, operator_id);
        }

        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(8, operator_name);
        }

        String operator_avatar = entity.getOperator_avatar();
        if (operator_avatar != null) {
            stmt.bindString(9, operator_avatar);
        }
        // operated_at is bound through bindLong like every integer column, so it keeps its full
        // 64-bit value.
        stmt.bindLong(10, entity.getOperated_at());

        String operator_content = entity.getOperator_content();
        if (operator_content != null) {
            stmt.bindString(11, operator_content);
        }
        stmt.bindLong(12, entity.getIs_readed());
        stmt.bindLong(13, entity.getPos());

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(14, class_id);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(15, class_name);
        }
        stmt.bindLong(16, entity.getLabel());

        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(17, extend);
        }
        stmt.bindLong(18, entity.getType());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(19, url);
        }
        // Index 20 is the last of the table's twenty columns; the number of bound positions has to
        // match the column count in createTable.
        stmt.bindLong(20, entity.getUnReadCount());
    }

    /**
     * Uses the same mapping as the DatabaseStatement overload but on the platform SQLiteStatement,
     * so every index and null check here must stay identical to that method.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushLastMsgModel entity) {
        stmt.clearBindings();

        Long msg_model_db_id = entity.getMsg_model_db_id();
        if (msg_model_db_id != null) {
            stmt.bindLong(1, msg_model_db_id);
        }

        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(2, item_id);
        }
        stmt.bindLong(3, entity.getService_type());
        stmt.bindLong(4, entity.getOperate_type());

        String summary_content = entity.getSummary_content();
        if (summary_content != null) {
            stmt.bindString(5, summary_content);
        }

        String summary_cover = entity.getSummary_cover();
        if (summary_cover != null) {
            stmt.bindString(6, summary_cover);
        }

        String operator_id = entity.getOperator_id();
        if (operator_id != null) {
            stmt.bindString(7, operator_id);
        }

        String operator_name = entity.getOperator_name();
        if (operator_name != null) {
            stmt.bindString(8, operator_name);
        }

        String operator_avatar = entity.getOperator_avatar();
        if (operator_avatar != null) {
            stmt.bindString(9, operator_avatar);
        }
        stmt.bindLong(10, entity.getOperated_at());

        String operator_content = entity.getOperator_content();
        if (operator_content != null) {
            stmt.bindString(11, operator_content);
        }
        stmt.bindLong(12, entity.getIs_readed());
        stmt.bindLong(13, entity.getPos());

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(14, class_id);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(15, class_name);
        }
        stmt.bindLong(16, entity.getLabel());

        String extend = entity.getExtend();
        if (extend != null) {
            stmt.bindString(17, extend);
        }
        stmt.bindLong(18, entity.getType());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(19, url);
        }
        stmt.bindLong(20, entity.getUnReadCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when that row's _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PushLastMsgModel readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and hands it to the three-argument overload, so the
        // column-to-setter mapping exists in one method only.
        PushLastMsgModel entity = new PushLastMsgModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PushLastMsgModel entity, int offset) {
        // Each column is read from offset plus its ordinal. For example, with offset 5 (a row
        // where five other columns come first), POS at ordinal 12 is read from column 17.
        entity.setMsg_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setItem_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // INTEGER NOT NULL columns are read with no isNull check, because the schema keeps NULL
        // out of them.
        entity.setService_type(cursor.getInt(offset + 2));
        entity.setOperate_type(cursor.getInt(offset + 3));
        entity.setSummary_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary_cover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOperator_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperator_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperator_avatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOperated_at(cursor.getLong(offset + 9));
        entity.setOperator_content(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_readed(cursor.getInt(offset + 11));
        entity.setPos(cursor.getLong(offset + 12));
        entity.setClass_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClass_name(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLabel(cursor.getInt(offset + 15));
        entity.setExtend(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setType(cursor.getInt(offset + 17));
        entity.setUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUnReadCount(cursor.getInt(offset + 19));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(PushLastMsgModel entity, long rowId) {
        // The insert's row id becomes the entity's key. For example, an entity inserted with a
        // null id that lands in row 42 afterwards reports 42 from getKey.
        entity.setMsg_model_db_id(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PushLastMsgModel entity) {
        // A null entity yields a null key instead of being dereferenced.
        if (entity != null) {
            return entity.getMsg_model_db_id();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PushLastMsgModel entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null; the
        // result depends only on whether the id has been set.
        return entity.getMsg_model_db_id() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }

}
