/*
 * Holds one IntegralTaskModelDao for a database. It clones the master's config for that DAO, gives
 * the clone an identity scope of the requested type and registers the DAO for IntegralTaskModel.
 */
package com.cmcc.hbb.android.phone.data.integral.common.model;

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

    private final DaoConfig integralTaskModelDaoConfig;

    private final IntegralTaskModelDao integralTaskModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that each session has its own identity scope. A map without this entry throws
        // a NullPointerException here.
        integralTaskModelDaoConfig = daoConfigMap.get(IntegralTaskModelDao.class).clone();
        integralTaskModelDaoConfig.initIdentityScope(type);

        integralTaskModelDao = new IntegralTaskModelDao(integralTaskModelDaoConfig, this);

        registerDao(IntegralTaskModel.class, integralTaskModelDao);
    }
    
    public void clear() {
        // Empties only this session's entity cache. Stored rows are untouched.
        integralTaskModelDaoConfig.clearIdentityScope();
    }

    public IntegralTaskModelDao getIntegralTaskModelDao() {
        return integralTaskModelDao;
    }

}
