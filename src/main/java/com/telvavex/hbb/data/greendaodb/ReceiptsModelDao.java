/*
 * Maps ReceiptsModel objects to rows of RECEIPTS_MODEL for greenDAO's AbstractDao, binding
 * entities into statements and reading cursor rows back into entities. Each row holds the row id
 * of an owning class group in CLASS_GROUP_MODEL_DB_ID. _queryClassGroupModel_Receipts returns one
 * group's receipts through a single lazily built query that all threads share. The nine Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the readEntity offsets must stay
 * in step.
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
 * DAO for table "RECEIPTS_MODEL".
*/
public class ReceiptsModelDao extends AbstractDao<ReceiptsModel, Long> {

    public static final String TABLENAME = "RECEIPTS_MODEL";

    /**
     * Properties of entity ReceiptsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The SQLite row id lives in column _id and is the entity key.
         */
        public final static Property Receipts_model_db_id = new Property(0, Long.class, "receipts_model_db_id", true, "_id");
        /**
         * Holds the owning group's row id. As a primitive long it is always bound, so a receipt
         * with no group set is stored with 0.
         */
        public final static Property Class_group_model_db_id = new Property(1, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        /**
         * The entity field named _id is not the key. It maps to column receipt_id, so the field
         * name and the column name differ.
         */
        public final static Property _id = new Property(2, String.class, "_id", false, "receipt_id");
        public final static Property Student_id = new Property(3, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Student_name = new Property(4, String.class, "student_name", false, "STUDENT_NAME");
        public final static Property Student_avatar = new Property(5, String.class, "student_avatar", false, "STUDENT_AVATAR");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Confirm_time = new Property(7, long.class, "confirm_time", false, "CONFIRM_TIME");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
    }

    /**
     * Cached query for _queryClassGroupModel_Receipts. It stays null until the first call, then is
     * built once and reused.
     */
    private Query<ReceiptsModel> classGroupModel_ReceiptsQuery;

    public ReceiptsModelDao(DaoConfig config) {
        super(config);
    }
    
    public ReceiptsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix also guards the unique index, so repeated createTable(db, true) calls leave
        // an existing schema untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A unique index on receipt_id follows. Inserting a second row with the same non-null
        // receipt_id fails with a constraint error, while SQLite lets any number of rows hold NULL
        // there.
        db.execSQL("CREATE TABLE " + constraint + "\"RECEIPTS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: receipts_model_db_id
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 1: class_group_model_db_id
                "\"receipt_id\" TEXT," + // 2: _id
                "\"STUDENT_ID\" TEXT," + // 3: student_id
                "\"STUDENT_NAME\" TEXT," + // 4: student_name
                "\"STUDENT_AVATAR\" TEXT," + // 5: student_avatar
                "\"PHONE\" TEXT," + // 6: phone
                "\"CONFIRM_TIME\" INTEGER NOT NULL ," + // 7: confirm_time
                "\"STATUS\" INTEGER NOT NULL );"); // 8: status
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_RECEIPTS_MODEL_receipt_id ON \"RECEIPTS_MODEL\"" +
                " (\"receipt_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECEIPTS_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReceiptsModel entity) {
        // Clearing first leaves every skipped null field as NULL, rather than a value left over
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long receipts_model_db_id = entity.getReceipts_model_db_id();
        if (receipts_model_db_id != null) {
            stmt.bindLong(1, receipts_model_db_id);
        }
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
        // Parameter 3 fills column receipt_id from the entity's _id field, not the _id key column.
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

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReceiptsModel entity) {
        // Mirrors the Database overload above for SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long receipts_model_db_id = entity.getReceipts_model_db_id();
        if (receipts_model_db_id != null) {
            stmt.bindLong(1, receipts_model_db_id);
        }
        stmt.bindLong(2, entity.getClass_group_model_db_id());
 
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

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL key column instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReceiptsModel readEntity(Cursor cursor, int offset) {
        ReceiptsModel entity = new ReceiptsModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReceiptsModel entity, int offset) {
        // Column positions are offset plus ordinal: with offset 0, receipt_id is column 2 and
        // STATUS is column 8.
        entity.setReceipts_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClass_group_model_db_id(cursor.getLong(offset + 1));
        entity.set_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStudent_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStudent_avatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setConfirm_time(cursor.getLong(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReceiptsModel entity, long rowId) {
        // Stores the row id SQLite assigned on insert, so the same object can later be updated or
        // deleted by key.
        entity.setReceipts_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReceiptsModel entity) {
        if(entity != null) {
            return entity.getReceipts_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ReceiptsModel entity) {
        // The entity must not be null. A result of false means the receipt has not been inserted
        // yet or its id was never set.
        return entity.getReceipts_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to load the receipts belonging to a ClassGroupModel, newest confirmation first. */
    public List<ReceiptsModel> _queryClassGroupModel_Receipts(long class_group_model_db_id) {
        // The lock guards only the building of the shared query, so two threads making the first
        // call at once cannot each build one. Running the query happens outside the lock.
        synchronized (this) {
            if (classGroupModel_ReceiptsQuery == null) {
                QueryBuilder<ReceiptsModel> queryBuilder = queryBuilder();
                // eq(null) is a placeholder that creates parameter 0; the real group id is set on
                // each call below.
                queryBuilder.where(Properties.Class_group_model_db_id.eq(null));
                // T is the table alias greenDAO uses in its SELECT. Receipts come newest
                // confirmation first, so confirm times 300, 100 and 200 are listed as 300, 200,
                // 100.
                queryBuilder.orderRaw("T.'CONFIRM_TIME' DESC");
                classGroupModel_ReceiptsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own copy of the shared query, so setting the
        // parameter here cannot change a query another thread is running.
        Query<ReceiptsModel> query = classGroupModel_ReceiptsQuery.forCurrentThread();
        // For example, with group id 7 this lists every row whose CLASS_GROUP_MODEL_DB_ID is 7,
        // and an id with no rows gives an empty list.
        query.setParameter(0, class_group_model_db_id);
        return query.list();
    }

}
