package com.cmcc.hbb.android.phone.common_data;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.model.DaoMaster;
import com.cmcc.hbb.android.phone.common_data.model.DaoSession;

/**
 * The common-data database of the logged-in account ("<current_user_id>commondata_db"). initDB
 * opens it for an account; getDaoSession opens it for GlobalConstants.current_user_id when
 * nothing is open yet or the account changed.
 */
public class CommonDataHelper {
    public static final String DB_NAME = "commondata_db";

    private static DaoSession sDaoSession;
    private static String sUserId;
    private static DaoMaster.OpenHelper sHelper;

    public static synchronized void initDB(Context context, String userId) {
        if (sDaoSession != null && userId.equals(sUserId)) {
            return;
        }
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), userId + DB_NAME);
        sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        sHelper = helper;
        sUserId = userId;
    }

    public static synchronized DaoSession getDaoSession() {
        if (sDaoSession == null || !GlobalConstants.current_user_id.equals(sUserId)) {
            initDB(GlobalConstants.context, GlobalConstants.current_user_id);
        }
        return sDaoSession;
    }
}
