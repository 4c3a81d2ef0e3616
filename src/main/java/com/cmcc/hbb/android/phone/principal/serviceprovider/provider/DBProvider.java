package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's database, opened per account: the host navigates to the module's provider path and
 * calls initDB with the account now logged in, so the module's tables belong to that account.
 */
public interface DBProvider extends IProvider {

    void initDB(Context context, String currentUserId);
}
