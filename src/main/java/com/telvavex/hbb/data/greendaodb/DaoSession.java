/*
 * Holds one DAO per entity for a single unit of work over the database. The constructor takes the
 * config map prepared by DaoMaster and clones each entry, so this session owns its own identity
 * scope. It then builds each DAO on its clone with this session as owner, and registers each DAO
 * under its entity class so the base session's generic calls can find it. clear empties those
 * scopes without touching stored rows. The 24 entities here must match those DaoMaster registers,
 * because a missing map entry fails during construction.
 */
package com.telvavex.hbb.data.greendaodb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs. They carry the identity scope, so
     * entities cached here, or a clear called here, never reach another session.
     */
    private final DaoConfig attendanceModelDaoConfig;
    private final DaoConfig behaviorRecordModelDaoConfig;
    private final DaoConfig classGroupModelDaoConfig;
    private final DaoConfig classStatisticsModelDaoConfig;
    private final DaoConfig collectionModelDaoConfig;
    private final DaoConfig commentsModelDaoConfig;
    private final DaoConfig coursewareModelDaoConfig;
    private final DaoConfig dataProcessCacheModelDaoConfig;
    private final DaoConfig dynamicConfigDBModelDaoConfig;
    private final DaoConfig familyActivityModelDaoConfig;
    private final DaoConfig familyMemberModelDaoConfig;
    private final DaoConfig growupTimelineCommentsModelDaoConfig;
    private final DaoConfig growupTimelineModelDaoConfig;
    private final DaoConfig growupTimelineReceiptsModelDaoConfig;
    private final DaoConfig growupTimelineThumbupsModelDaoConfig;
    private final DaoConfig homeAggregationModelDaoConfig;
    private final DaoConfig pushLastMsgModelDaoConfig;
    private final DaoConfig pushMsgModelDaoConfig;
    private final DaoConfig receiptsModelDaoConfig;
    private final DaoConfig temperatureModelDaoConfig;
    private final DaoConfig thumbupsModelDaoConfig;
    private final DaoConfig timecardModelDaoConfig;
    private final DaoConfig topAdModelDaoConfig;
    /**
     * The leading lowercase u follows the same pattern as every other field name, so
     * getURLRelevantModelDao below reads from it.
     */
    private final DaoConfig uRLRelevantModelDaoConfig;

    /**
     * Each DAO is built once in the constructor and returned unchanged by the getters. Each one
     * holds its config from above and a reference back to this session.
     */
    private final AttendanceModelDao attendanceModelDao;
    private final BehaviorRecordModelDao behaviorRecordModelDao;
    private final ClassGroupModelDao classGroupModelDao;
    private final ClassStatisticsModelDao classStatisticsModelDao;
    private final CollectionModelDao collectionModelDao;
    private final CommentsModelDao commentsModelDao;
    private final CoursewareModelDao coursewareModelDao;
    private final DataProcessCacheModelDao dataProcessCacheModelDao;
    private final DynamicConfigDBModelDao dynamicConfigDBModelDao;
    private final FamilyActivityModelDao familyActivityModelDao;
    private final FamilyMemberModelDao familyMemberModelDao;
    private final GrowupTimelineCommentsModelDao growupTimelineCommentsModelDao;
    private final GrowupTimelineModelDao growupTimelineModelDao;
    private final GrowupTimelineReceiptsModelDao growupTimelineReceiptsModelDao;
    private final GrowupTimelineThumbupsModelDao growupTimelineThumbupsModelDao;
    private final HomeAggregationModelDao homeAggregationModelDao;
    private final PushLastMsgModelDao pushLastMsgModelDao;
    private final PushMsgModelDao pushMsgModelDao;
    private final ReceiptsModelDao receiptsModelDao;
    private final TemperatureModelDao temperatureModelDao;
    private final ThumbupsModelDao thumbupsModelDao;
    private final TimecardModelDao timecardModelDao;
    private final TopAdModelDao topAdModelDao;
    private final URLRelevantModelDao uRLRelevantModelDao;

    /**
     * The type argument sets the caching mode for every DAO at once. Session keeps one object per
     * key for the life of this session, while None builds a new object on each load.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db, so the DAOs and the generic entity methods all run on the
        // same connection and its transactions.
        super(db);

        // Cloning before initIdentityScope matters. Without the clone, the scope would be set on
        // the config object that DaoMaster hands to every session, so sessions would share one
        // cache. get returns null for a DAO class that DaoMaster did not register, and clone then
        // throws NullPointerException.
        attendanceModelDaoConfig = daoConfigMap.get(AttendanceModelDao.class).clone();
        // With IdentityScopeType.None no scope is created, so two loads of the same key give two
        // distinct objects.
        attendanceModelDaoConfig.initIdentityScope(type);

        behaviorRecordModelDaoConfig = daoConfigMap.get(BehaviorRecordModelDao.class).clone();
        behaviorRecordModelDaoConfig.initIdentityScope(type);

        classGroupModelDaoConfig = daoConfigMap.get(ClassGroupModelDao.class).clone();
        classGroupModelDaoConfig.initIdentityScope(type);

        classStatisticsModelDaoConfig = daoConfigMap.get(ClassStatisticsModelDao.class).clone();
        classStatisticsModelDaoConfig.initIdentityScope(type);

        collectionModelDaoConfig = daoConfigMap.get(CollectionModelDao.class).clone();
        collectionModelDaoConfig.initIdentityScope(type);

        commentsModelDaoConfig = daoConfigMap.get(CommentsModelDao.class).clone();
        commentsModelDaoConfig.initIdentityScope(type);

        coursewareModelDaoConfig = daoConfigMap.get(CoursewareModelDao.class).clone();
        coursewareModelDaoConfig.initIdentityScope(type);

        dataProcessCacheModelDaoConfig = daoConfigMap.get(DataProcessCacheModelDao.class).clone();
        dataProcessCacheModelDaoConfig.initIdentityScope(type);

        dynamicConfigDBModelDaoConfig = daoConfigMap.get(DynamicConfigDBModelDao.class).clone();
        dynamicConfigDBModelDaoConfig.initIdentityScope(type);

        familyActivityModelDaoConfig = daoConfigMap.get(FamilyActivityModelDao.class).clone();
        familyActivityModelDaoConfig.initIdentityScope(type);

        familyMemberModelDaoConfig = daoConfigMap.get(FamilyMemberModelDao.class).clone();
        familyMemberModelDaoConfig.initIdentityScope(type);

        growupTimelineCommentsModelDaoConfig = daoConfigMap.get(GrowupTimelineCommentsModelDao.class).clone();
        growupTimelineCommentsModelDaoConfig.initIdentityScope(type);

        growupTimelineModelDaoConfig = daoConfigMap.get(GrowupTimelineModelDao.class).clone();
        growupTimelineModelDaoConfig.initIdentityScope(type);

        growupTimelineReceiptsModelDaoConfig = daoConfigMap.get(GrowupTimelineReceiptsModelDao.class).clone();
        growupTimelineReceiptsModelDaoConfig.initIdentityScope(type);

        // This block and the blocks around it repeat one pattern, in the same order as DaoMaster:
        // look up, clone, then scope. A new entity needs a block of its own here.
        growupTimelineThumbupsModelDaoConfig = daoConfigMap.get(GrowupTimelineThumbupsModelDao.class).clone();
        growupTimelineThumbupsModelDaoConfig.initIdentityScope(type);

        homeAggregationModelDaoConfig = daoConfigMap.get(HomeAggregationModelDao.class).clone();
        homeAggregationModelDaoConfig.initIdentityScope(type);

        pushLastMsgModelDaoConfig = daoConfigMap.get(PushLastMsgModelDao.class).clone();
        pushLastMsgModelDaoConfig.initIdentityScope(type);

        pushMsgModelDaoConfig = daoConfigMap.get(PushMsgModelDao.class).clone();
        pushMsgModelDaoConfig.initIdentityScope(type);

        receiptsModelDaoConfig = daoConfigMap.get(ReceiptsModelDao.class).clone();
        receiptsModelDaoConfig.initIdentityScope(type);

        temperatureModelDaoConfig = daoConfigMap.get(TemperatureModelDao.class).clone();
        temperatureModelDaoConfig.initIdentityScope(type);

        thumbupsModelDaoConfig = daoConfigMap.get(ThumbupsModelDao.class).clone();
        thumbupsModelDaoConfig.initIdentityScope(type);

        timecardModelDaoConfig = daoConfigMap.get(TimecardModelDao.class).clone();
        timecardModelDaoConfig.initIdentityScope(type);

        topAdModelDaoConfig = daoConfigMap.get(TopAdModelDao.class).clone();
        topAdModelDaoConfig.initIdentityScope(type);

        // This is the last config. All 24 must be cloned and scoped before the DAO construction
        // below reads them.
        uRLRelevantModelDaoConfig = daoConfigMap.get(URLRelevantModelDao.class).clone();
        uRLRelevantModelDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs exist, because each DAO keeps its config, and
        // with it the identity scope, for its whole life.
        attendanceModelDao = new AttendanceModelDao(attendanceModelDaoConfig, this);
        behaviorRecordModelDao = new BehaviorRecordModelDao(behaviorRecordModelDaoConfig, this);
        classGroupModelDao = new ClassGroupModelDao(classGroupModelDaoConfig, this);
        classStatisticsModelDao = new ClassStatisticsModelDao(classStatisticsModelDaoConfig, this);
        collectionModelDao = new CollectionModelDao(collectionModelDaoConfig, this);
        commentsModelDao = new CommentsModelDao(commentsModelDaoConfig, this);
        coursewareModelDao = new CoursewareModelDao(coursewareModelDaoConfig, this);
        dataProcessCacheModelDao = new DataProcessCacheModelDao(dataProcessCacheModelDaoConfig, this);
        dynamicConfigDBModelDao = new DynamicConfigDBModelDao(dynamicConfigDBModelDaoConfig, this);
        familyActivityModelDao = new FamilyActivityModelDao(familyActivityModelDaoConfig, this);
        familyMemberModelDao = new FamilyMemberModelDao(familyMemberModelDaoConfig, this);
        growupTimelineCommentsModelDao = new GrowupTimelineCommentsModelDao(growupTimelineCommentsModelDaoConfig,
                this);
        growupTimelineModelDao = new GrowupTimelineModelDao(growupTimelineModelDaoConfig, this);
        growupTimelineReceiptsModelDao = new GrowupTimelineReceiptsModelDao(growupTimelineReceiptsModelDaoConfig,
                this);
        growupTimelineThumbupsModelDao = new GrowupTimelineThumbupsModelDao(growupTimelineThumbupsModelDaoConfig,
                this);
        homeAggregationModelDao = new HomeAggregationModelDao(homeAggregationModelDaoConfig, this);
        pushLastMsgModelDao = new PushLastMsgModelDao(pushLastMsgModelDaoConfig, this);
        pushMsgModelDao = new PushMsgModelDao(pushMsgModelDaoConfig, this);
        receiptsModelDao = new ReceiptsModelDao(receiptsModelDaoConfig, this);
        temperatureModelDao = new TemperatureModelDao(temperatureModelDaoConfig, this);
        thumbupsModelDao = new ThumbupsModelDao(thumbupsModelDaoConfig, this);
        timecardModelDao = new TimecardModelDao(timecardModelDaoConfig, this);
        topAdModelDao = new TopAdModelDao(topAdModelDaoConfig, this);
        // By this point every DAO field is assigned, so nothing that runs after this line sees a
        // null DAO.
        uRLRelevantModelDao = new URLRelevantModelDao(uRLRelevantModelDaoConfig, this);

        // Maps each entity class to its DAO, so the base session's insert, update, delete and load
        // calls by entity or class reach the right table. Those generic calls reject an entity
        // class that is not registered here.
        registerDao(AttendanceModel.class, attendanceModelDao);
        registerDao(BehaviorRecordModel.class, behaviorRecordModelDao);
        registerDao(ClassGroupModel.class, classGroupModelDao);
        registerDao(ClassStatisticsModel.class, classStatisticsModelDao);
        registerDao(CollectionModel.class, collectionModelDao);
        registerDao(CommentsModel.class, commentsModelDao);
        registerDao(CoursewareModel.class, coursewareModelDao);
        registerDao(DataProcessCacheModel.class, dataProcessCacheModelDao);
        registerDao(DynamicConfigDBModel.class, dynamicConfigDBModelDao);
        registerDao(FamilyActivityModel.class, familyActivityModelDao);
        registerDao(FamilyMemberModel.class, familyMemberModelDao);
        registerDao(GrowupTimelineCommentsModel.class, growupTimelineCommentsModelDao);
        registerDao(GrowupTimelineModel.class, growupTimelineModelDao);
        registerDao(GrowupTimelineReceiptsModel.class, growupTimelineReceiptsModelDao);
        registerDao(GrowupTimelineThumbupsModel.class, growupTimelineThumbupsModelDao);
        registerDao(HomeAggregationModel.class, homeAggregationModelDao);
        registerDao(PushLastMsgModel.class, pushLastMsgModelDao);
        registerDao(PushMsgModel.class, pushMsgModelDao);
        registerDao(ReceiptsModel.class, receiptsModelDao);
        registerDao(TemperatureModel.class, temperatureModelDao);
        registerDao(ThumbupsModel.class, thumbupsModelDao);
        registerDao(TimecardModel.class, timecardModelDao);
        registerDao(TopAdModel.class, topAdModelDao);
        // This is the last registration. The base session's entity-to-DAO map is complete only
        // once the constructor returns.
        registerDao(URLRelevantModel.class, uRLRelevantModelDao);
    }

    /**
     * Empties the cached entities of every DAO in this session, so later loads read rows from the
     * database again and build new objects. Objects already handed to callers stay valid but are
     * no longer the cached copies. Stored rows are not changed.
     */
    public void clear() {
        attendanceModelDaoConfig.clearIdentityScope();
        behaviorRecordModelDaoConfig.clearIdentityScope();
        classGroupModelDaoConfig.clearIdentityScope();
        classStatisticsModelDaoConfig.clearIdentityScope();
        collectionModelDaoConfig.clearIdentityScope();
        commentsModelDaoConfig.clearIdentityScope();
        coursewareModelDaoConfig.clearIdentityScope();
        dataProcessCacheModelDaoConfig.clearIdentityScope();
        dynamicConfigDBModelDaoConfig.clearIdentityScope();
        familyActivityModelDaoConfig.clearIdentityScope();
        familyMemberModelDaoConfig.clearIdentityScope();
        growupTimelineCommentsModelDaoConfig.clearIdentityScope();
        growupTimelineModelDaoConfig.clearIdentityScope();
        growupTimelineReceiptsModelDaoConfig.clearIdentityScope();
        growupTimelineThumbupsModelDaoConfig.clearIdentityScope();
        homeAggregationModelDaoConfig.clearIdentityScope();
        pushLastMsgModelDaoConfig.clearIdentityScope();
        pushMsgModelDaoConfig.clearIdentityScope();
        receiptsModelDaoConfig.clearIdentityScope();
        temperatureModelDaoConfig.clearIdentityScope();
        thumbupsModelDaoConfig.clearIdentityScope();
        timecardModelDaoConfig.clearIdentityScope();
        topAdModelDaoConfig.clearIdentityScope();
        // This covers all 24 configs. A new entity needs a line here too, or its cached objects
        // would survive clear.
        uRLRelevantModelDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the DAOs built in the constructor. Every call during this session's life
     * returns the same instance.
     */
    public AttendanceModelDao getAttendanceModelDao() {
        return attendanceModelDao;
    }

    public BehaviorRecordModelDao getBehaviorRecordModelDao() {
        return behaviorRecordModelDao;
    }

    public ClassGroupModelDao getClassGroupModelDao() {
        return classGroupModelDao;
    }

    public ClassStatisticsModelDao getClassStatisticsModelDao() {
        return classStatisticsModelDao;
    }

    public CollectionModelDao getCollectionModelDao() {
        return collectionModelDao;
    }

    public CommentsModelDao getCommentsModelDao() {
        return commentsModelDao;
    }

    public CoursewareModelDao getCoursewareModelDao() {
        return coursewareModelDao;
    }

    public DataProcessCacheModelDao getDataProcessCacheModelDao() {
        return dataProcessCacheModelDao;
    }

    public DynamicConfigDBModelDao getDynamicConfigDBModelDao() {
        return dynamicConfigDBModelDao;
    }

    public FamilyActivityModelDao getFamilyActivityModelDao() {
        return familyActivityModelDao;
    }

    public FamilyMemberModelDao getFamilyMemberModelDao() {
        return familyMemberModelDao;
    }

    public GrowupTimelineCommentsModelDao getGrowupTimelineCommentsModelDao() {
        return growupTimelineCommentsModelDao;
    }

    public GrowupTimelineModelDao getGrowupTimelineModelDao() {
        return growupTimelineModelDao;
    }

    public GrowupTimelineReceiptsModelDao getGrowupTimelineReceiptsModelDao() {
        return growupTimelineReceiptsModelDao;
    }

    public GrowupTimelineThumbupsModelDao getGrowupTimelineThumbupsModelDao() {
        return growupTimelineThumbupsModelDao;
    }

    /**
     * Like every getter here, this returns a DAO that caches through this session's scope, so
     * entities it loads are shared with other lookups of the same key made in this session.
     */
    public HomeAggregationModelDao getHomeAggregationModelDao() {
        return homeAggregationModelDao;
    }

    public PushLastMsgModelDao getPushLastMsgModelDao() {
        return pushLastMsgModelDao;
    }

    public PushMsgModelDao getPushMsgModelDao() {
        return pushMsgModelDao;
    }

    public ReceiptsModelDao getReceiptsModelDao() {
        return receiptsModelDao;
    }

    public TemperatureModelDao getTemperatureModelDao() {
        return temperatureModelDao;
    }

    public ThumbupsModelDao getThumbupsModelDao() {
        return thumbupsModelDao;
    }

    public TimecardModelDao getTimecardModelDao() {
        return timecardModelDao;
    }

    public TopAdModelDao getTopAdModelDao() {
        return topAdModelDao;
    }

    /**
     * This is the last getter. Its DAO was registered under URLRelevantModel above, so generic
     * session calls on that entity use this same instance.
     */
    public URLRelevantModelDao getURLRelevantModelDao() {
        return uRLRelevantModelDao;
    }

}
