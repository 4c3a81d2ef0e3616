/*
 * Checks that AuthHelper.loadLastParent restores the saved parent only while the stored login time
 * is under 30 days old. The test saves a parent with one student in the database that DBHelper
 * opens for the account, and stores the user id in shared preferences. It then sets the auth info
 * once with a login 29 days back and once with 31 days back.
 */
package com.telvavex.hbb.data.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.telvavex.hbb.data.auth.db.UserDBHelper;
import com.telvavex.hbb.data.common.db.DBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthHelperTest {
    /**
     * One day in milliseconds, 86,400,000. The long literal keeps 29 * DAY and 31 * DAY in long
     * arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @After
    public void tearDown() {
        ActiveAndroid.dispose();
    }

    @Test
    public void sessionIsRestoredFor30DaysOnly() {
        GlobalConstants.context = RuntimeEnvironment.getApplication();
        DBHelper.initDB("acc1", GlobalConstants.context);
        new UserDBHelper().saveParentInfo("p1",
                "{\"parent_id\":\"p1\",\"students\":[{\"user_id\":\"s1\",\"class_id\":\"c1\"}]}");
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance();
        prefs.saveUserId("p1");

        prefs.setAuthInfo("tok", "acc1", "13800000001", System.currentTimeMillis() - 29 * DAY);
        assertEquals("s1", AuthHelper.getInstance().loadLastParent().getStudents().get(0).getUser_id());
        // Restoring also sets the global class id from the saved student's class.
        assertEquals("c1", GlobalConstants.classId);

        prefs.setAuthInfo("tok", "acc1", "13800000001", System.currentTimeMillis() - 31 * DAY);
        // At 31 days the session is no longer restored, and null comes back.
        assertNull(AuthHelper.getInstance().loadLastParent());
    }
}
