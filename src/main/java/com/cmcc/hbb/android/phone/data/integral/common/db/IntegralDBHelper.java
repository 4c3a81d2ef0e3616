package com.cmcc.hbb.android.phone.data.integral.common.db;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.data.integral.common.model.DaoMaster;
import com.cmcc.hbb.android.phone.data.integral.common.model.DaoSession;
import com.cmcc.hbb.android.phone.data.integral.common.model.IntegralTaskModel;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;

/**
 * The integral database of the logged-in account ("<user id>integral_db"): the last task data the
 * server sent, one row per user. initDB opens it for an account (the "/integral_data/initdb"
 * provider calls it at login); the other methods open it for GlobalConstants.current_user_id when
 * nothing is open yet or the account changed.
 */
public class IntegralDBHelper {
    public static final String DB_NAME = "integral_db";

    private static DaoSession sDaoSession;
    private static String sUserId;

    public static synchronized void initDB(Context context, String userId) {
        if (sDaoSession != null && userId.equals(sUserId)) {
            return;
        }
        if (sDaoSession != null) {
            sDaoSession.getDatabase().close();
        }
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), userId + DB_NAME);
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        sUserId = userId;
    }

    private static synchronized DaoSession getDaoSession() {
        if (sDaoSession == null || !GlobalConstants.current_user_id.equals(sUserId)) {
            initDB(GlobalConstants.context, GlobalConstants.current_user_id);
        }
        return sDaoSession;
    }

    /** The task data last saved for the current user, or null. */
    public static IntegralTaskDataEntity getIntegralTasks() {
        IntegralTaskModel model = getDaoSession().getIntegralTaskModelDao().load(GlobalConstants.current_user_id);
        return model == null ? null : model.getData();
    }

    /** Replaces the current user's saved task data. */
    public static void saveIntegralTasks(IntegralTaskDataEntity dataEntity) {
        getDaoSession().getIntegralTaskModelDao()
                .insertOrReplace(new IntegralTaskModel(GlobalConstants.current_user_id, dataEntity));
    }
}
