package com.cmcc.hbb.android.phone.data.integral.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.data.integral.common.db.IntegralDBHelper;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

/**
 * Opens the integral module's database for the account that logged in; the app reaches it by the
 * path "/integral_data/initdb" (ParentApplication, AuthRepoImpl).
 */
@Route(path = "/integral_data/initdb")
public class IntegralDBProvider implements DBProvider {

    @Override
    public void initDB(Context context, String currentUserId) {
        IntegralDBHelper.initDB(context, currentUserId);
    }

    @Override
    public void init(Context context) {
    }
}
