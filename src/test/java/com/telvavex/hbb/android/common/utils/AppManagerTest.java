/*
 * Checks that AppManager, constructed before any activity starts, counts started activities that
 * are not finishing. An activity that calls finish drops out of getSize at once and stays out
 * after it is destroyed.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerTest {

    @Test
    public void sizeCountsTheActivitiesThatStay() {
        AppManager manager = new AppManager(RuntimeEnvironment.getApplication());
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Both activities were set up after the manager was constructed, so both are counted.
        assertEquals(2, manager.getSize());

        // A finishing activity asking in its own onDestroy is no longer counted.
        second.get().finish();
        assertEquals(1, manager.getSize());
        // Taking the finished activity through destroy leaves the count at 1, so it is not
        // subtracted a second time.
        second.pause().stop().destroy();
        assertEquals(1, manager.getSize());

        first.get().finish();
        assertEquals(0, manager.getSize());
    }
}
