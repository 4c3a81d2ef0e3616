package com.cmcc.hbb.android.phone.common_data;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

/**
 * Opens the common data database of the account that logged in (CommonDataHelper, one database
 * per account); the app reaches it by the path "/commondata_database/initcommondata" at start and
 * after each login (ParentApplication, AuthRepoImpl).
 */
@Route(path = "/commondata_database/initcommondata")
public class CommonDataDBProvider implements DBProvider {

    @Override
    public void initDB(Context context, String currentUserId) {
        CommonDataHelper.initDB(context, currentUserId);
    }

    @Override
    public void init(Context context) {
    }
}
