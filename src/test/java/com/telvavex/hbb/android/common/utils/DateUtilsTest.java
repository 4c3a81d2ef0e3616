/*
 * Checks how getClassmomentCreateTime formats a creation time against the current clock. 10
 * seconds back gives the "刚刚" text and 5 minutes back a minutes-ago text. A time on the previous
 * day gives the "昨天" word plus hour and minute. A time long past gives year-month-day with hour
 * and minute.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtilsTest {

    @Test
    public void momentTimeIsRelativeWhenRecentAndADateOtherwise() {
        Context context = RuntimeEnvironment.getApplication();
        // Both relative cases are offset from this single clock reading, 10 seconds and 5 minutes
        // back.
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.getClassmomentCreateTime(context, now - 10 * 1000L));
        assertEquals("5分钟前", DateUtils.getClassmomentCreateTime(context, now - 5 * 60 * 1000L));

        Calendar yesterday = Calendar.getInstance();
        // Midnight today minus 45 minutes always lands at 23:15 on the previous day, whatever time
        // the test runs.
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        yesterday.add(Calendar.MINUTE, -45); // 23:15 of the day before
        assertEquals("昨天 23:15", DateUtils.getClassmomentCreateTime(context, yesterday.getTimeInMillis()));

        Calendar longAgo = Calendar.getInstance();
        // A time years in the past misses both the relative case and the yesterday case, so the
        // full date is expected. Seconds are set to 0, but milliseconds keep their current value,
        // which a format that stops at minutes does not show.
        longAgo.set(2015, Calendar.MARCH, 4, 10, 20, 0);
        assertEquals("2015-03-04 10:20", DateUtils.getClassmomentCreateTime(context, longAgo.getTimeInMillis()));
    }
}
