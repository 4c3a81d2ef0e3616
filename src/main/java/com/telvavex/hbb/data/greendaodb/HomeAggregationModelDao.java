/*
 * Maps HomeAggregationModel objects to rows of the HOME_AGGREGATION_MODEL SQLite table through
 * greenDAO: the bindValues methods write the fourteen fields into insert and update statements,
 * and the readEntity methods read them back from a cursor by column position. Deep loading builds
 * one cached SELECT that LEFT JOINs six related tables onto each row. loadCurrentDeep then walks
 * the joined row by running column offsets and attaches each related object it finds. The
 * daoSession field feeds the deep-loading methods and attachEntity, so those paths need the DAO to
 * have been built with the two-argument constructor.
 */
package com.telvavex.hbb.data.greendaodb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "HOME_AGGREGATION_MODEL".
 */
public class HomeAggregationModelDao extends AbstractDao<HomeAggregationModel, Long> {

    /**
     * Must match the table name used in createTable, dropTable and the FROM clause of
     * getSelectDeep, since those strings are written out separately.
     */
    public static final String TABLENAME = "HOME_AGGREGATION_MODEL";

    /**
     * Properties of entity HomeAggregationModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal. It equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues. This ordinal-0 property is
         * the primary key and is stored in the column named "_id".
         */
        public final static Property Home_aggregation_model_db_id = new Property(0, Long.class, "home_aggregation_model_db_id", true, "_id");
        /**
         * The entity's "_id" field is not the key: it lives in the aggregation_id column, which
         * createTable declares UNIQUE.
         */
        public final static Property _id = new Property(1, String.class, "_id", false, "aggregation_id");
        public final static Property Business_id = new Property(2, String.class, "business_id", false, "BUSINESS_ID");
        public final static Property Business_type = new Property(3, int.class, "business_type", false, "BUSINESS_TYPE");
        public final static Property Created_at = new Property(4, long.class, "created_at", false, "CREATED_AT");
        public final static Property Student_id = new Property(5, String.class, "student_id", false, "STUDENT_ID");
        public final static Property Class_id = new Property(6, String.class, "class_id", false, "CLASS_ID");
        public final static Property Data_index = new Property(7, int.class, "data_index", false, "DATA_INDEX");
        /**
         * This and the next five properties hold row ids in other tables. getSelectDeep joins each
         * of them against that table's "_id". They are primitive longs, so they are never null in
         * the entity.
         */
        public final static Property Class_group_model_db_id = new Property(8, long.class, "class_group_model_db_id", false, "CLASS_GROUP_MODEL_DB_ID");
        public final static Property Attendance_model_db_id = new Property(9, long.class, "attendance_model_db_id", false, "ATTENDANCE_MODEL_DB_ID");
        public final static Property Temperature_model_db_id = new Property(10, long.class, "temperature_model_db_id", false, "TEMPERATURE_MODEL_DB_ID");
        public final static Property Family_activity_model_db_id = new Property(11, long.class, "family_activity_model_db_id", false, "FAMILY_ACTIVITY_MODEL_DB_ID");
        public final static Property Behavior_record_model_db_id = new Property(12, long.class, "behavior_record_model_db_id", false, "BEHAVIOR_RECORD_MODEL_DB_ID");
        public final static Property Url_relevant_model_model_db_id = new Property(13, long.class, "url_relevant_model_model_db_id", false, "URL_RELEVANT_MODEL_MODEL_DB_ID");
    }

    /**
     * Built lazily by getSelectDeep on first use and then reused for every deep query on this DAO
     * instance.
     */
    private String selectDeep;
    /**
     * Stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Appends this table's columns under alias T, then the related tables under T0 to T5 in a
     * fixed order. loadCurrentDeep computes its column offsets in that same order, so reordering
     * either side misreads the row.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getClassGroupModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getAttendanceModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getTemperatureModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getFamilyActivityModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getBehaviorRecordModelDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T5", daoSession.getURLRelevantModelDao().getAllColumns());
            // LEFT JOIN keeps an aggregation row even when a foreign id matches no row; the joined
            // columns for that table then come back as NULL.
            builder.append(" FROM HOME_AGGREGATION_MODEL T");
            builder.append(" LEFT JOIN CLASS_GROUP_MODEL T0 ON T.\"CLASS_GROUP_MODEL_DB_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN ATTENDANCE_MODEL T1 ON T.\"ATTENDANCE_MODEL_DB_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN TEMPERATURE_MODEL T2 ON T.\"TEMPERATURE_MODEL_DB_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN FAMILY_ACTIVITY_MODEL T3 ON T.\"FAMILY_ACTIVITY_MODEL_DB_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN BEHAVIOR_RECORD_MODEL T4 ON T.\"BEHAVIOR_RECORD_MODEL_DB_ID\"=T4.\"_id\"");
            builder.append(" LEFT JOIN URLRELEVANT_MODEL T5 ON T.\"URL_RELEVANT_MODEL_MODEL_DB_ID\"=T5.\"_id\"");
            // The trailing space lets loadDeep append "WHERE " and queryDeep append the caller's
            // clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one row of the getSelectDeep result, first the aggregation columns and then each
     * joined table's block. It passes the lock flag only to the own-row read.
     */
    protected HomeAggregationModel loadCurrentDeep(Cursor cursor, boolean lock) {
        HomeAggregationModel entity = loadCurrent(cursor, 0, lock);
        // This table has 14 columns, so the ClassGroupModel block starts at offset 14. The
        // AttendanceModel block starts at 14 plus ClassGroupModel's column count, and so on.
        int offset = getAllColumns().length;

        // loadCurrentOther yields null for an unmatched join, and the check then leaves the
        // entity's relation unset rather than overwriting it with null.
        ClassGroupModel classGroupModel = loadCurrentOther(daoSession.getClassGroupModelDao(), cursor, offset);
         if(classGroupModel != null) {
            entity.setClassGroupModel(classGroupModel);
        }
        // The offset advances even when no object was found, because the joined columns still take
        // up their positions in the row.
        offset += daoSession.getClassGroupModelDao().getAllColumns().length;

        AttendanceModel attendanceModel = loadCurrentOther(daoSession.getAttendanceModelDao(), cursor, offset);
         if(attendanceModel != null) {
            entity.setAttendanceModel(attendanceModel);
        }
        offset += daoSession.getAttendanceModelDao().getAllColumns().length;

        TemperatureModel temperatureModel = loadCurrentOther(daoSession.getTemperatureModelDao(), cursor, offset);
         if(temperatureModel != null) {
            entity.setTemperatureModel(temperatureModel);
        }
        offset += daoSession.getTemperatureModelDao().getAllColumns().length;

        FamilyActivityModel familyActivityModel = loadCurrentOther(daoSession.getFamilyActivityModelDao(), cursor, offset);
         if(familyActivityModel != null) {
            entity.setFamilyActivityModel(familyActivityModel);
        }
        offset += daoSession.getFamilyActivityModelDao().getAllColumns().length;

        BehaviorRecordModel behaviorRecordModel = loadCurrentOther(daoSession.getBehaviorRecordModelDao(), cursor, offset);
         if(behaviorRecordModel != null) {
            entity.setBehaviorRecordModel(behaviorRecordModel);
        }
        offset += daoSession.getBehaviorRecordModelDao().getAllColumns().length;

        URLRelevantModel urlRelevantModel = loadCurrentOther(daoSession.getURLRelevantModelDao(), cursor, offset);
         if(urlRelevantModel != null) {
            entity.setUrlRelevantModel(urlRelevantModel);
        }

        return entity;    
    }

    /**
     * Looks up one entity by primary key together with its six joined objects. A null key returns
     * null without querying.
     */
    public HomeAggregationModel loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string bind argument for the WHERE clause built from the
        // primary-key column under alias T.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock=true because no identity-scope lock is held here, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new HomeAggregationModel objects. */
    public List<HomeAggregationModel> loadAllDeepFromCursor(Cursor cursor) {
        // The row count pre-sizes the list and the identity scope. An empty cursor skips the loop
        // and returns an empty list.
        int count = cursor.getCount();
        List<HomeAggregationModel> list = new ArrayList<HomeAggregationModel>(count);
        
        if (cursor.moveToFirst()) {
            // The identity-scope lock is held across the whole loop, so each row is read with
            // lock=false and does not relock per entity.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor whether or not reading succeeds, so callers of this method must not use
     * the cursor afterwards.
     */
    protected List<HomeAggregationModel> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<HomeAggregationModel> queryDeep(String where, String... selectionArg) {
        // The where text is concatenated directly after the deep SELECT, so it must start with its
        // own keyword such as WHERE or ORDER BY. Its column references need the T/T0–T5 aliases,
        // and selectionArg fills its ? placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 

    /**
     * This constructor leaves daoSession null, which the deep-query methods and attachEntity rely
     * on being set.
     */
    public HomeAggregationModelDao(DaoConfig config) {
        super(config);
    }
    
    public HomeAggregationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, re-running creation on an existing table is a no-op instead of an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the ordinals used by Properties, bindValues and readEntity. The
        // primitive fields map to NOT NULL columns, and the key column autoincrements.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_AGGREGATION_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: home_aggregation_model_db_id
                "\"aggregation_id\" TEXT UNIQUE ," + // 1: _id
                "\"BUSINESS_ID\" TEXT," + // 2: business_id
                "\"BUSINESS_TYPE\" INTEGER NOT NULL ," + // 3: business_type
                "\"CREATED_AT\" INTEGER NOT NULL ," + // 4: created_at
                "\"STUDENT_ID\" TEXT," + // 5: student_id
                "\"CLASS_ID\" TEXT," + // 6: class_id
                "\"DATA_INDEX\" INTEGER NOT NULL ," + // 7: data_index
                "\"CLASS_GROUP_MODEL_DB_ID\" INTEGER NOT NULL ," + // 8: class_group_model_db_id
                "\"ATTENDANCE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 9: attendance_model_db_id
                "\"TEMPERATURE_MODEL_DB_ID\" INTEGER NOT NULL ," + // 10: temperature_model_db_id
                "\"FAMILY_ACTIVITY_MODEL_DB_ID\" INTEGER NOT NULL ," + // 11: family_activity_model_db_id
                "\"BEHAVIOR_RECORD_MODEL_DB_ID\" INTEGER NOT NULL ," + // 12: behavior_record_model_db_id
                "\"URL_RELEVANT_MODEL_MODEL_DB_ID\" INTEGER NOT NULL );"); // 13: url_relevant_model_model_db_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_AGGREGATION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeAggregationModel entity) {
        // Clearing first matters because nullable fields are simply not bound when null. Without
        // it, a reused statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null id is left unbound so SQLite assigns the autoincrement key on insert.
        Long home_aggregation_model_db_id = entity.getHome_aggregation_model_db_id();
        if (home_aggregation_model_db_id != null) {
            stmt.bindLong(1, home_aggregation_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String business_id = entity.getBusiness_id();
        if (business_id != null) {
            stmt.bindString(3, business_id);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getBusiness_type());
        stmt.bindLong(5, entity.getCreated_at());
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(6, student_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(7, class_id);
        }
        stmt.bindLong(8, entity.getData_index());
        stmt.bindLong(9, entity.getClass_group_model_db_id());
        stmt.bindLong(10, entity.getAttendance_model_db_id());
        stmt.bindLong(11, entity.getTemperature_model_db_id());
        stmt.bindLong(12, entity.getFamily_activity_model_db_id());
        stmt.bindLong(13, entity.getBehavior_record_model_db_id());
        stmt.bindLong(14, entity.getUrl_relevant_model_model_db_id());
    }

    /**
     * Same bindings as the DatabaseStatement variant, for the platform SQLiteStatement. The
     * positions must be kept identical in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeAggregationModel entity) {
        stmt.clearBindings();
 
        Long home_aggregation_model_db_id = entity.getHome_aggregation_model_db_id();
        if (home_aggregation_model_db_id != null) {
            stmt.bindLong(1, home_aggregation_model_db_id);
        }
 
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(2, _id);
        }
 
        String business_id = entity.getBusiness_id();
        if (business_id != null) {
            stmt.bindString(3, business_id);
        }
        stmt.bindLong(4, entity.getBusiness_type());
        stmt.bindLong(5, entity.getCreated_at());
 
        String student_id = entity.getStudent_id();
        if (student_id != null) {
            stmt.bindString(6, student_id);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(7, class_id);
        }
        stmt.bindLong(8, entity.getData_index());
        stmt.bindLong(9, entity.getClass_group_model_db_id());
        stmt.bindLong(10, entity.getAttendance_model_db_id());
        stmt.bindLong(11, entity.getTemperature_model_db_id());
        stmt.bindLong(12, entity.getFamily_activity_model_db_id());
        stmt.bindLong(13, entity.getBehavior_record_model_db_id());
        stmt.bindLong(14, entity.getUrl_relevant_model_model_db_id());
    }

    @Override
    protected final void attachEntity(HomeAggregationModel entity) {
        super.attachEntity(entity);
        // Hands the entity this DAO's session after the base class has registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the block starting at offset, and a NULL column yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeAggregationModel readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it from the cursor starting at offset, which is 0 for
        // plain queries and non-zero inside joined rows.
        HomeAggregationModel entity = new HomeAggregationModel();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeAggregationModel entity, int offset) {
        // Nullable columns are checked with isNull before reading. The primitive NOT NULL columns
        // are read directly by their offset.
        entity.setHome_aggregation_model_db_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusiness_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBusiness_type(cursor.getInt(offset + 3));
        entity.setCreated_at(cursor.getLong(offset + 4));
        entity.setStudent_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClass_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setData_index(cursor.getInt(offset + 7));
        entity.setClass_group_model_db_id(cursor.getLong(offset + 8));
        entity.setAttendance_model_db_id(cursor.getLong(offset + 9));
        entity.setTemperature_model_db_id(cursor.getLong(offset + 10));
        entity.setFamily_activity_model_db_id(cursor.getLong(offset + 11));
        entity.setBehavior_record_model_db_id(cursor.getLong(offset + 12));
        entity.setUrl_relevant_model_model_db_id(cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeAggregationModel entity, long rowId) {
        // Writes SQLite's new row id back into the entity so later updates and deletes can find it
        // by key.
        entity.setHome_aggregation_model_db_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeAggregationModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getHome_aggregation_model_db_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HomeAggregationModel entity) {
        // An entity that has not been inserted yet has no db id and so reports no key.
        return entity.getHome_aggregation_model_db_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on this entity type.
        return true;
    }
    
}
