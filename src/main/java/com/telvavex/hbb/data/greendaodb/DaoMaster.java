/*
 * Defines the database schema at version 9 and opens sessions on it. The static createAllTables
 * and dropAllTables run the table statements of each of 24 entity DAOs. The constructor registers
 * the same 24 DAO classes with the base master, and newSession passes their configs on to a
 * DaoSession. OpenHelper creates the tables when Android's helper finds no database, and
 * DevOpenHelper rebuilds them from scratch on any version change. A new entity needs its DAO added
 * to all three lists here and to DaoSession, or creating a session fails.
 */
package com.telvavex.hbb.data.greendaodb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper stores this number in the database file. When the stored number differs, for
     * example 8 on disk against 9 here, the helper calls onUpgrade instead of onCreate. Raising it
     * is therefore the only thing that makes existing installs pick up changed table definitions.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each statement skips a table that is already there. With false, a
        // table that already exists makes its statement fail. A failure part way through leaves
        // the earlier tables created.
        AttendanceModelDao.createTable(db, ifNotExists);
        BehaviorRecordModelDao.createTable(db, ifNotExists);
        ClassGroupModelDao.createTable(db, ifNotExists);
        ClassStatisticsModelDao.createTable(db, ifNotExists);
        CollectionModelDao.createTable(db, ifNotExists);
        CommentsModelDao.createTable(db, ifNotExists);
        CoursewareModelDao.createTable(db, ifNotExists);
        DataProcessCacheModelDao.createTable(db, ifNotExists);
        DynamicConfigDBModelDao.createTable(db, ifNotExists);
        FamilyActivityModelDao.createTable(db, ifNotExists);
        FamilyMemberModelDao.createTable(db, ifNotExists);
        GrowupTimelineCommentsModelDao.createTable(db, ifNotExists);
        GrowupTimelineModelDao.createTable(db, ifNotExists);
        GrowupTimelineReceiptsModelDao.createTable(db, ifNotExists);
        GrowupTimelineThumbupsModelDao.createTable(db, ifNotExists);
        HomeAggregationModelDao.createTable(db, ifNotExists);
        PushLastMsgModelDao.createTable(db, ifNotExists);
        PushMsgModelDao.createTable(db, ifNotExists);
        ReceiptsModelDao.createTable(db, ifNotExists);
        TemperatureModelDao.createTable(db, ifNotExists);
        ThumbupsModelDao.createTable(db, ifNotExists);
        TimecardModelDao.createTable(db, ifNotExists);
        TopAdModelDao.createTable(db, ifNotExists);
        URLRelevantModelDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, the drop succeeds even on a database where some of these tables were
        // never created. DevOpenHelper passes true for this reason when upgrading.
        AttendanceModelDao.dropTable(db, ifExists);
        BehaviorRecordModelDao.dropTable(db, ifExists);
        ClassGroupModelDao.dropTable(db, ifExists);
        ClassStatisticsModelDao.dropTable(db, ifExists);
        CollectionModelDao.dropTable(db, ifExists);
        CommentsModelDao.dropTable(db, ifExists);
        CoursewareModelDao.dropTable(db, ifExists);
        DataProcessCacheModelDao.dropTable(db, ifExists);
        DynamicConfigDBModelDao.dropTable(db, ifExists);
        FamilyActivityModelDao.dropTable(db, ifExists);
        FamilyMemberModelDao.dropTable(db, ifExists);
        GrowupTimelineCommentsModelDao.dropTable(db, ifExists);
        GrowupTimelineModelDao.dropTable(db, ifExists);
        GrowupTimelineReceiptsModelDao.dropTable(db, ifExists);
        GrowupTimelineThumbupsModelDao.dropTable(db, ifExists);
        HomeAggregationModelDao.dropTable(db, ifExists);
        PushLastMsgModelDao.dropTable(db, ifExists);
        PushMsgModelDao.dropTable(db, ifExists);
        ReceiptsModelDao.dropTable(db, ifExists);
        TemperatureModelDao.dropTable(db, ifExists);
        ThumbupsModelDao.dropTable(db, ifExists);
        TimecardModelDao.dropTable(db, ifExists);
        TopAdModelDao.dropTable(db, ifExists);
        URLRelevantModelDao.dropTable(db, ifExists);
    }
    
    /**
     * Drops all tables on upgrade.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named file, running onCreate or the destructive
        // onUpgrade first when needed. The helper object itself is not kept after this line.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        // Uses the no-argument newSession, so the session gets the Session identity scope
        // described below.
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android database in greenDAO's Database interface, so both constructors
        // share one registration path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and builds daoConfigMap from the registerDaoClass calls below.
        // DaoSession looks up every one of these 24 classes in that map, so leaving one out breaks
        // each session's construction.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AttendanceModelDao.class);
        registerDaoClass(BehaviorRecordModelDao.class);
        registerDaoClass(ClassGroupModelDao.class);
        registerDaoClass(ClassStatisticsModelDao.class);
        registerDaoClass(CollectionModelDao.class);
        registerDaoClass(CommentsModelDao.class);
        registerDaoClass(CoursewareModelDao.class);
        registerDaoClass(DataProcessCacheModelDao.class);
        registerDaoClass(DynamicConfigDBModelDao.class);
        registerDaoClass(FamilyActivityModelDao.class);
        registerDaoClass(FamilyMemberModelDao.class);
        registerDaoClass(GrowupTimelineCommentsModelDao.class);
        registerDaoClass(GrowupTimelineModelDao.class);
        registerDaoClass(GrowupTimelineReceiptsModelDao.class);
        registerDaoClass(GrowupTimelineThumbupsModelDao.class);
        registerDaoClass(HomeAggregationModelDao.class);
        registerDaoClass(PushLastMsgModelDao.class);
        registerDaoClass(PushMsgModelDao.class);
        registerDaoClass(ReceiptsModelDao.class);
        registerDaoClass(TemperatureModelDao.class);
        registerDaoClass(ThumbupsModelDao.class);
        registerDaoClass(TimecardModelDao.class);
        registerDaoClass(TopAdModelDao.class);
        registerDaoClass(URLRelevantModelDao.class);
    }
    
    public DaoSession newSession() {
        // Each call builds a fresh session over the shared db and config map. With the Session
        // scope, repeated loads of one key inside that session return the same object, but
        // separate sessions never share cached entities.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick a different caching mode, such as IdentityScopeType.None, for a session
     * that should always build new objects.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because on a brand-new database no table exists yet, so a plain CREATE
            // TABLE is enough.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The message always says all tables are dropped, because this helper has no
            // per-version migration path.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every row in every table is lost here, whatever the old and new versions are.
            // onCreate then rebuilds the empty schema at SCHEMA_VERSION.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
