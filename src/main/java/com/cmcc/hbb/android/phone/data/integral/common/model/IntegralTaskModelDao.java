/*
 * greenDAO's row mapper for the cached task data. The static methods create and drop the table,
 * bindValues writes an entity into an insert or update statement, and readKey and readEntity turn
 * a cursor row back into an IntegralTaskModel. The key is the entity's own String _id, never a
 * generated row id. dataConverter is the only place the task data changes between object and
 * stored text, in both directions.
 */
package com.cmcc.hbb.android.phone.data.integral.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cmcc.hbb.android.phone.data.integral.common.modelconvert.IntegralTaskStringConvert;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps IntegralTaskModel to the INTEGRAL_TASK_MODEL table, keyed by the user id in "_id"; the
 * task data goes through IntegralTaskStringConvert into the DATA column.
 */
public class IntegralTaskModelDao extends AbstractDao<IntegralTaskModel, String> {

    public static final String TABLENAME = "INTEGRAL_TASK_MODEL";

    /**
     * Properties of entity IntegralTaskModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key. The column order here must match the 1-based bind indexes
         * and 0-based cursor offsets used below.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_id");
        /**
         * Typed String because the column holds the converted text, not the IntegralTaskDataEntity
         * object.
         */
        public final static Property Data = new Property(1, String.class, "data", false, "DATA");
    }

    /**
     * One converter per DAO instance, shared by the bind methods and the read methods.
     */
    private final IntegralTaskStringConvert dataConverter = new IntegralTaskStringConvert();

    public IntegralTaskModelDao(DaoConfig config) {
        super(config);
    }

    public IntegralTaskModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: ifNotExists true gives CREATE TABLE IF NOT EXISTS "INTEGRAL_TASK_MODEL" (...),
        // while false gives a plain CREATE TABLE that fails if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTEGRAL_TASK_MODEL\" (" +
                "\"_id\" TEXT PRIMARY KEY NOT NULL ," + // 0: _id
                "\"DATA\" TEXT);"); // 1: data
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table does nothing. DevOpenHelper's
        // upgrade depends on that.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEGRAL_TASK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntegralTaskModel entity) {
        // Clearing first matters if the statement is reused. A null field is skipped below, so
        // without the clear that field would keep the previous entity's value instead of binding
        // NULL.
        stmt.clearBindings();

        String _id = entity.get_id();
        if (_id != null) {
            // Index 1 is the _id column. A null _id stays NULL, which the NOT NULL primary key
            // rejects on insert.
            stmt.bindString(1, _id);
        }

        IntegralTaskDataEntity data = entity.getData();
        if (data != null) {
            // A null data object leaves DATA as NULL rather than storing converted text.
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IntegralTaskModel entity) {
        stmt.clearBindings();

        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }

        IntegralTaskDataEntity data = entity.getData();
        if (data != null) {
            stmt.bindString(2, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key sits at offset +
        // 0. A NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public IntegralTaskModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the two-argument constructor. A NULL DATA cell gives null
        // data without calling the converter.
        IntegralTaskModel entity = new IntegralTaskModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)) // data
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntegralTaskModel entity, int offset) {
        // Refills an existing entity in place instead of allocating one, using the same offsets as
        // the other readEntity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setData(cursor.isNull(offset + 1) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }

    @Override
    protected final String updateKeyAfterInsert(IntegralTaskModel entity, long rowId) {
        // The key is the String _id the entity already holds; the row id is not used.
        return entity.get_id();
    }

    @Override
    public String getKey(IntegralTaskModel entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IntegralTaskModel entity) {
        // An entity counts as keyed whenever _id is not null, including an empty string.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows existing rows to be updated by their _id.
        return true;
    }

}
