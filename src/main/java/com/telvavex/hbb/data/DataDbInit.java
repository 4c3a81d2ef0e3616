/*
 * Holds one greenDAO session over an SQLite file whose name is a caller-given prefix joined to a
 * fixed name, and hands out each table's DAO from that session. init records the context and
 * prefix and opens the database through an OpenHelper, whose onUpgrade applies schema changes by
 * falling through version cases. dispose closes the database and clears the session. Every DAO
 * getter goes through getDaoSession, which reopens the database with the stored context and prefix
 * when the session is null.
 */
package com.telvavex.hbb.data;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.telvavex.hbb.data.greendaodb.AttendanceModelDao;
import com.telvavex.hbb.data.greendaodb.BehaviorRecordModelDao;
import com.telvavex.hbb.data.greendaodb.ClassGroupModelDao;
import com.telvavex.hbb.data.greendaodb.ClassStatisticsModelDao;
import com.telvavex.hbb.data.greendaodb.CollectionModelDao;
import com.telvavex.hbb.data.greendaodb.CommentsModelDao;
import com.telvavex.hbb.data.greendaodb.CoursewareModelDao;
import com.telvavex.hbb.data.greendaodb.DaoMaster;
import com.telvavex.hbb.data.greendaodb.DaoSession;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModelDao;
import com.telvavex.hbb.data.greendaodb.DynamicConfigDBModelDao;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModelDao;
import com.telvavex.hbb.data.greendaodb.FamilyMemberModelDao;
import com.telvavex.hbb.data.greendaodb.GrowupTimelineModelDao;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModelDao;
import com.telvavex.hbb.data.greendaodb.PushMsgModelDao;
import com.telvavex.hbb.data.greendaodb.ReceiptsModelDao;
import com.telvavex.hbb.data.greendaodb.TemperatureModelDao;
import com.telvavex.hbb.data.greendaodb.ThumbupsModelDao;
import com.telvavex.hbb.data.greendaodb.TimecardModelDao;
import com.telvavex.hbb.data.greendaodb.TopAdModelDao;
import com.telvavex.hbb.data.greendaodb.URLRelevantModelDao;

import org.greenrobot.greendao.database.Database;

public class DataDbInit {
    /**
     * Starts as GlobalConstants.context and is replaced on each init; getDaoSession passes it back
     * to init when it reopens.
     */
    private Context mContext;
    private DaoSession mDaoSession;
    /**
     * Kept so that a reopen after dispose rebuilds the same file names.
     */
    private String mPrefixParam;

    private DataDbInit() {
        mContext = GlobalConstants.context;
    }

    private static DataDbInit sDataDb;

    /**
     * Creates the instance on the first call; later calls return the same object and therefore the
     * same session.
     */
    public static DataDbInit getInstance() {
        if (sDataDb == null) {
            sDataDb = new DataDbInit();
        }
        return sDataDb;
    }

    /**
     * Closes the database and drops the session reference. The next getDaoSession call reopens the
     * database using the last context and prefix.
     */
    public void dispose() {
        if (mDaoSession != null) {
            mDaoSession.getDatabase().close();
        }
        // Clearing the field is what makes getDaoSession reopen; closing alone would leave it
        // returning the closed session.
        mDaoSession = null;
    }

    public void init(Context context, String prefixParam) {
        // The application context lives as long as the process, which suits an object kept in a
        // static field.
        mContext = context.getApplicationContext();
        mPrefixParam = prefixParam;
        // With prefix "u1_" the plain file is "u1_db_name" and the encrypted one
        // "u1_db_name_encrypted", so each prefix gets its own database file.
        mDbName = mPrefixParam + DB_NAME;
        mDbNameEncrypted = mPrefixParam + DB_NAME_ENCRYPTED;
        // Opens at once, so every init call builds a new session even if one already exists.
        initDB();
    }

    public static String mInitedCurrentUserId = "";

    public static final String DB_NAME = "db_name";
    public static final String DB_NAME_ENCRYPTED = "db_name_encrypted";
    public static final String DB_SECRET = "super-secret";
    public static final boolean ENCRYPTED = false;
    private String mDbName, mDbNameEncrypted;

    private void initDB() {
        // The OpenHelper creates all tables for a new file and calls onUpgrade when the file's
        // stored schema version is older than the DAO schema version.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(mContext, mDbName){
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Runs the schema changes from the old version onward inside one transaction. Marking it
                // successful before ending it commits them together.
                db.beginTransaction();
                // Each case falls into the next, so a file at version 3 runs cases 3 through 8:
                // top ads rebuilt, summary date column, relation column, family members rebuilt,
                // subtitle column, data index column, and family members rebuilt again; a version
                // with no case runs nothing.
                switch (oldVersion) {
                    case 1:
                        // Passing true makes creation conditional on the table not existing, so
                        // this step does not fail if the table is already there.
                        ClassStatisticsModelDao.createTable(db, true);
                        // fall through
                    case 2:
                        TimecardModelDao.createTable(db, true);
                        // An added column starts as NULL in every existing row.
                        db.execSQL("ALTER TABLE CLASS_GROUP_MODEL ADD COLUMN " + ClassGroupModelDao.Properties.Source.columnName + " INTEGER;");
                        // fall through
                    case 3:
                        // Dropping and recreating discards all stored top ad rows and rebuilds the
                        // table with its current columns.
                        TopAdModelDao.dropTable(db, true);
                        TopAdModelDao.createTable(db, true);
                        db.execSQL("ALTER TABLE PUSH_MSG_MODEL ADD COLUMN " + PushMsgModelDao.Properties.Summary_date.columnName + " TEXT;");
                        // fall through
                    case 4:
                        db.execSQL("ALTER TABLE CLASS_GROUP_MODEL ADD COLUMN " + ClassGroupModelDao.Properties.Relation.columnName + " TEXT;");
                        // fall through
                    case 5:
                        FamilyMemberModelDao.dropTable(db, true);
                        FamilyMemberModelDao.createTable(db, true);
                        // fall through
                    case 6:
                        db.execSQL("ALTER TABLE URLRELEVANT_MODEL ADD COLUMN " + URLRelevantModelDao.Properties.Sub_title.columnName + " TEXT;");
                        // fall through
                    case 7:
                        db.execSQL("ALTER TABLE HOME_AGGREGATION_MODEL ADD COLUMN " + HomeAggregationModelDao.Properties.Data_index.columnName + " INTEGER;");
                        // fall through
                    case 8:
                        FamilyMemberModelDao.dropTable(db, true);
                        FamilyMemberModelDao.createTable(db, true);
                }
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        };
        // ENCRYPTED is false, so this opens the plain-named file with getWritableDb; the encrypted
        // branch would open with DB_SECRET.
        Database db = ENCRYPTED ? helper.getEncryptedWritableDb(DB_SECRET) : helper.getWritableDb();
        // The session builds one DAO per table over this single connection, and every getter below
        // reads from it.
        mDaoSession = new DaoMaster(db).newSession();
        KLog.d("push", "daoSession 初始化完毕");
    }

    /**
     * Reopens after dispose, using the stored context and prefix, before returning.
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            init(mContext, mPrefixParam);
        }
        return mDaoSession;
    }

    /**
     * Callers that keep a DAO across dispose keep one tied to the closed session; fetching it
     * again goes through the current session.
     */
    public TopAdModelDao getTopAdModelDao() {
        return getDaoSession().getTopAdModelDao();
    }

    public GrowupTimelineModelDao getGrowupTimelineModelDao() {
        return getDaoSession().getGrowupTimelineModelDao();
    }

    public HomeAggregationModelDao getHomeAggregationModelDao() {
        return getDaoSession().getHomeAggregationModelDao();
    }

    public ClassGroupModelDao getClassGroupModelDao() {
        return getDaoSession().getClassGroupModelDao();
    }

    public AttendanceModelDao getAttendanceModelDao() {
        return getDaoSession().getAttendanceModelDao();
    }

    public TemperatureModelDao getTemperatureModelDao() {
        return getDaoSession().getTemperatureModelDao();
    }

    public ThumbupsModelDao getThumbupsModelDao() {
        return getDaoSession().getThumbupsModelDao();
    }

    public CommentsModelDao getCommentsModelDao() {
        return getDaoSession().getCommentsModelDao();
    }

    public ReceiptsModelDao getReceiptsModelDao() {
        return getDaoSession().getReceiptsModelDao();
    }

    public FamilyActivityModelDao getFamilyActivityModelDao() {
        return getDaoSession().getFamilyActivityModelDao();
    }

    public BehaviorRecordModelDao getBehaviorRecordModelDao() {
        return getDaoSession().getBehaviorRecordModelDao();
    }

    public URLRelevantModelDao getURLRelevantModelDao() {
        return getDaoSession().getURLRelevantModelDao();
    }

    public FamilyMemberModelDao getFamilyMemberModelDao() {
        return getDaoSession().getFamilyMemberModelDao();
    }

    public PushMsgModelDao getPushMsgModelDao() {
        return getDaoSession().getPushMsgModelDao();
    }

    public DynamicConfigDBModelDao getDynamicConfigDBModelDao() {
        return getDaoSession().getDynamicConfigDBModelDao();
    }

    public DataProcessCacheModelDao getDataProcessCacheModelDao() {
        return getDaoSession().getDataProcessCacheModelDao();
    }

    public CoursewareModelDao getCoursewareModelDao() {
        return getDaoSession().getCoursewareModelDao();
    }

    public CollectionModelDao getCollectionModelDao() {
        return getDaoSession().getCollectionModelDao();
    }

    public ClassStatisticsModelDao getClassStatisticsModelDao() {
        return getDaoSession().getClassStatisticsModelDao();
    }

    /**
     * These last two tables are also created by upgrade cases 1 and 2 for files at older schema
     * versions.
     */
    public TimecardModelDao getTimecardModelDao() {
        return getDaoSession().getTimecardModelDao();
    }
}
