/*
 * Gives one TeacherModelDao bound to this session's own copy of the master's config, so each
 * session keeps a separate identity scope over the same database.
 */
package com.cmcc.hbb.android.phone.common_data.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig teacherModelDaoConfig;

    private final TeacherModelDao teacherModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope and clear() touch only this session's cache, not the
        // master's shared config or other sessions.
        teacherModelDaoConfig = daoConfigMap.get(TeacherModelDao.class).clone();
        teacherModelDaoConfig.initIdentityScope(type);

        teacherModelDao = new TeacherModelDao(teacherModelDaoConfig, this);

        registerDao(TeacherModel.class, teacherModelDao);
    }
    
    public void clear() {
        // Empties the identity cache only; database rows stay, and later loads build fresh
        // TeacherModel objects.
        teacherModelDaoConfig.clearIdentityScope();
    }

    public TeacherModelDao getTeacherModelDao() {
        return teacherModelDao;
    }

}
