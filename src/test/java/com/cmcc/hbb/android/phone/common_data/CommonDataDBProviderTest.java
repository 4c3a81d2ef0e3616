/*
 * Gets DBProvider by its ARouter route path and calls initDB for one account. The test then checks
 * that a database file named from the account string plus CommonDataHelper.DB_NAME now exists, and
 * that the file for another account does not.
 */
package com.cmcc.hbb.android.phone.common_data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonDataDBProviderTest {

    /** Login and start reach the common data database by its route; it is opened per account. */
    @Test
    public void routeOpensTheDatabaseOfTheAccount() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter has to be initialised with the application before getInstance().build() can
        // resolve the route to the provider.
        ARouter.init(app);
        DBProvider provider = (DBProvider) ARouter.getInstance().build("/commondata_database/initcommondata").navigation();

        provider.initDB(app, "route-account-a");

        assertTrue(app.getDatabasePath("route-account-a" + CommonDataHelper.DB_NAME).exists());
        // Another account's file is missing, which shows that the file name depends on the account
        // passed to initDB.
        assertFalse(app.getDatabasePath("route-account-b" + CommonDataHelper.DB_NAME).exists());
    }
}
