package com.telvavex.hbb.data.greendaodb;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.main.ICascadeDelete;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * 首页聚合数据，按 business_type 关联对应的业务数据。
 */
@Entity
public class HomeAggregationModel implements ICascadeDelete {

    @Id(autoincrement = true)
    private Long home_aggregation_model_db_id; //自增长GreenDao本地数据主键ID，作为本地数据库索引。
    private String _id;                    //服务器数据主键ID。
    private String business_id;
    private int business_type;
    private long created_at;
    private String student_id;
    private long class_group_model_db_id;
    private long attendance_model_db_id;
    private long family_activity_model_db_id;
    private long behavior_record_model_db_id;
    private long url_relevant_model_model_db_id;
    private long temperature_model_db_id;
    private String class_id;
    private int data_index;
    @ToOne(joinProperty = "class_group_model_db_id")
    private ClassGroupModel classGroupModel;
    @ToOne(joinProperty = "attendance_model_db_id")
    private AttendanceModel attendanceModel;
    @ToOne(joinProperty = "family_activity_model_db_id")
    private FamilyActivityModel familyActivityModel;
    @ToOne(joinProperty = "behavior_record_model_db_id")
    private BehaviorRecordModel behaviorRecordModel;
    @ToOne(joinProperty = "url_relevant_model_model_db_id")
    private URLRelevantModel urlRelevantModel;
    @ToOne(joinProperty = "temperature_model_db_id")
    private TemperatureModel temperatureModel;
    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 467979034)
    private transient HomeAggregationModelDao myDao;

    @Generated(hash = 1388331997)
    private transient Long classGroupModel__resolvedKey;

    @Generated(hash = 993979102)
    private transient Long attendanceModel__resolvedKey;

    @Generated(hash = 1169280842)
    private transient Long familyActivityModel__resolvedKey;

    @Generated(hash = 1297416963)
    private transient Long behaviorRecordModel__resolvedKey;

    @Generated(hash = 2022114166)
    private transient Long urlRelevantModel__resolvedKey;

    @Generated(hash = 849927387)
    private transient Long temperatureModel__resolvedKey;




    @Generated(hash = 1827952477)
    public HomeAggregationModel() {
    }




    @Override
    public void cascadeDelete() {
        if (business_type == 1 ||business_type == 2
                ||business_type == 4||business_type == 3) {
                ClassGroupModel groupModel = getClassGroupModel();
                if (groupModel != null) {
                    groupModel.cascadeDelete();
                }
        } else if (business_type == 6) {
            DataDbInit.getInstance().getAttendanceModelDao().deleteByKey(attendance_model_db_id);
        } else if (business_type == 8) {
            DataDbInit.getInstance().getTemperatureModelDao().deleteByKey(temperature_model_db_id);
        } else if (business_type == 7) {
            DataDbInit.getInstance().getFamilyActivityModelDao().deleteByKey(family_activity_model_db_id);
        } else if (business_type == 5) {
            DataDbInit.getInstance().getBehaviorRecordModelDao().deleteByKey(behavior_record_model_db_id);
        } else if (business_type==10||business_type == 9) {
            DataDbInit.getInstance().getURLRelevantModelDao().deleteByKey(url_relevant_model_model_db_id);
        }
        DataDbInit.getInstance().getHomeAggregationModelDao().delete(this);
    }
    public Long getHome_aggregation_model_db_id() {
        return this.home_aggregation_model_db_id;
    }
    public void setHome_aggregation_model_db_id(Long home_aggregation_model_db_id) {
        this.home_aggregation_model_db_id = home_aggregation_model_db_id;
    }
    public String get_id() {
        return this._id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }
    public String getBusiness_id() {
        return this.business_id;
    }
    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }
    public int getBusiness_type() {
        return this.business_type;
    }
    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }
    public long getCreated_at() {
        return this.created_at;
    }
    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
    public String getStudent_id() {
        return this.student_id;
    }
    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
    public long getClass_group_model_db_id() {
        return this.class_group_model_db_id;
    }
    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }
    public long getAttendance_model_db_id() {
        return this.attendance_model_db_id;
    }
    public void setAttendance_model_db_id(long attendance_model_db_id) {
        this.attendance_model_db_id = attendance_model_db_id;
    }
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 407037147)
    public ClassGroupModel getClassGroupModel() {
        long __key = this.class_group_model_db_id;
        if (classGroupModel__resolvedKey == null || !classGroupModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ClassGroupModelDao targetDao = daoSession.getClassGroupModelDao();
            ClassGroupModel classGroupModelNew = targetDao.load(__key);
            synchronized (this) {
                classGroupModel = classGroupModelNew;
            	classGroupModel__resolvedKey = __key;
            }
        }
        return classGroupModel;
    }
    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 701357364)
    public void setClassGroupModel(ClassGroupModel classGroupModel) {
        if (classGroupModel == null) {
            throw new DaoException(
                    "To-one property 'class_group_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.classGroupModel = classGroupModel;
            class_group_model_db_id = classGroupModel.getClass_group_model_db_id();
            classGroupModel__resolvedKey = class_group_model_db_id;
        }
    }
   
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 65048251)
    public AttendanceModel getAttendanceModel() {
        long __key = this.attendance_model_db_id;
        if (attendanceModel__resolvedKey == null
                || !attendanceModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AttendanceModelDao targetDao = daoSession.getAttendanceModelDao();
            AttendanceModel attendanceModelNew = targetDao.load(__key);
            synchronized (this) {
                attendanceModel = attendanceModelNew;
                attendanceModel__resolvedKey = __key;
            }
        }
        return attendanceModel;
    }
    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1685721932)
    public void setAttendanceModel(AttendanceModel attendanceModel) {
        if (attendanceModel == null) {
            throw new DaoException(
                    "To-one property 'attendance_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.attendanceModel = attendanceModel;
            attendance_model_db_id = attendanceModel.getAttendance_model_db_id();
            attendanceModel__resolvedKey = attendance_model_db_id;
        }
    }
    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
    public long getFamily_activity_model_db_id() {
        return this.family_activity_model_db_id;
    }
    public void setFamily_activity_model_db_id(long family_activity_model_db_id) {
        this.family_activity_model_db_id = family_activity_model_db_id;
    }
    public long getBehavior_record_model_db_id() {
        return this.behavior_record_model_db_id;
    }
    public void setBehavior_record_model_db_id(long behavior_record_model_db_id) {
        this.behavior_record_model_db_id = behavior_record_model_db_id;
    }
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 262555105)
    public FamilyActivityModel getFamilyActivityModel() {
        long __key = this.family_activity_model_db_id;
        if (familyActivityModel__resolvedKey == null
                || !familyActivityModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FamilyActivityModelDao targetDao = daoSession.getFamilyActivityModelDao();
            FamilyActivityModel familyActivityModelNew = targetDao.load(__key);
            synchronized (this) {
                familyActivityModel = familyActivityModelNew;
                familyActivityModel__resolvedKey = __key;
            }
        }
        return familyActivityModel;
    }
    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1739540247)
    public void setFamilyActivityModel(FamilyActivityModel familyActivityModel) {
        if (familyActivityModel == null) {
            throw new DaoException(
                    "To-one property 'family_activity_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.familyActivityModel = familyActivityModel;
            family_activity_model_db_id = familyActivityModel.getFamily_activity_model_db_id();
            familyActivityModel__resolvedKey = family_activity_model_db_id;
        }
    }
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 26515772)
    public BehaviorRecordModel getBehaviorRecordModel() {
        long __key = this.behavior_record_model_db_id;
        if (behaviorRecordModel__resolvedKey == null
                || !behaviorRecordModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BehaviorRecordModelDao targetDao = daoSession.getBehaviorRecordModelDao();
            BehaviorRecordModel behaviorRecordModelNew = targetDao.load(__key);
            synchronized (this) {
                behaviorRecordModel = behaviorRecordModelNew;
                behaviorRecordModel__resolvedKey = __key;
            }
        }
        return behaviorRecordModel;
    }
    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 517972184)
    public void setBehaviorRecordModel(BehaviorRecordModel behaviorRecordModel) {
        if (behaviorRecordModel == null) {
            throw new DaoException(
                    "To-one property 'behavior_record_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.behaviorRecordModel = behaviorRecordModel;
            behavior_record_model_db_id = behaviorRecordModel.getBehavior_record_model_db_id();
            behaviorRecordModel__resolvedKey = behavior_record_model_db_id;
        }
    }


    public long getUrl_relevant_model_model_db_id() {
        return this.url_relevant_model_model_db_id;
    }
    public void setUrl_relevant_model_model_db_id(long url_relevant_model_model_db_id) {
        this.url_relevant_model_model_db_id = url_relevant_model_model_db_id;
    }
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 1343417465)
    public URLRelevantModel getUrlRelevantModel() {
        long __key = this.url_relevant_model_model_db_id;
        if (urlRelevantModel__resolvedKey == null
                || !urlRelevantModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            URLRelevantModelDao targetDao = daoSession.getURLRelevantModelDao();
            URLRelevantModel urlRelevantModelNew = targetDao.load(__key);
            synchronized (this) {
                urlRelevantModel = urlRelevantModelNew;
                urlRelevantModel__resolvedKey = __key;
            }
        }
        return urlRelevantModel;
    }
    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1392882222)
    public void setUrlRelevantModel(URLRelevantModel urlRelevantModel) {
        if (urlRelevantModel == null) {
            throw new DaoException(
                    "To-one property 'url_relevant_model_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.urlRelevantModel = urlRelevantModel;
            url_relevant_model_model_db_id = urlRelevantModel.getUrl_relevant_model_model_db_id();
            urlRelevantModel__resolvedKey = url_relevant_model_model_db_id;
        }
    }

    public long getTemperature_model_db_id() {
        return this.temperature_model_db_id;
    }

    public void setTemperature_model_db_id(long temperature_model_db_id) {
        this.temperature_model_db_id = temperature_model_db_id;
    }
    /** To-one relationship, resolved on first access. */
    @Generated(hash = 33882835)
    public TemperatureModel getTemperatureModel() {
        long __key = this.temperature_model_db_id;
        if (temperatureModel__resolvedKey == null
                || !temperatureModel__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TemperatureModelDao targetDao = daoSession.getTemperatureModelDao();
            TemperatureModel temperatureModelNew = targetDao.load(__key);
            synchronized (this) {
                temperatureModel = temperatureModelNew;
                temperatureModel__resolvedKey = __key;
            }
        }
        return temperatureModel;
    }
    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1693657333)
    public void setTemperatureModel(TemperatureModel temperatureModel) {
        if (temperatureModel == null) {
            throw new DaoException(
                    "To-one property 'temperature_model_db_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.temperatureModel = temperatureModel;
            temperature_model_db_id = temperatureModel.getTemperature_model_db_id();
            temperatureModel__resolvedKey = temperature_model_db_id;
        }
    }

    public String getClass_id() {
        return this.class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getData_index() {
        return this.data_index;
    }

    public void setData_index(int data_index) {
        this.data_index = data_index;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 784345070)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getHomeAggregationModelDao() : null;
    }

}
