/*
 * Checks SelectDecorator and DisableDecorator on a MaterialCalendarView built without an activity.
 * The chosen day is drawn selected, and tapping tomorrow reaches only onDisableDateSelected and
 * leaves nothing selected. dayView finds a day cell by a content description in year-month-day
 * form and requires exactly one match.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactBookDecoratorsTest {

    /**
     * The contact book's calendar: the chosen day is drawn selected, and a day after today is
     * disabled, so a tap on it goes to onDisableDateSelected and selects nothing.
     */
    @Test
    public void theChosenDayIsSelectedAndATapOnTomorrowIsRefused() {
        Context context = RuntimeEnvironment.getApplication();
        MaterialCalendarView calendar = new MaterialCalendarView(context);
        SelectDecorator select = new SelectDecorator(context);
        // Only the decorator is given today. The calendar's own selection is never set, which is
        // why getSelectedDates can be asserted empty later.
        select.setDate(CalendarDay.today());
        calendar.addDecorators(new DisableDecorator(context), select);
        // Records each listener call in order, so the assertion checks both which callback ran and
        // that it ran once.
        final List<String> calls = new ArrayList<>();
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                calls.add("selected " + date);
            }

            @Override
            public void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                calls.add("disabled " + date);
            }
        });

        assertTrue(dayView(calendar, Calendar.getInstance()).isSelected());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Moving to tomorrow's month makes its cell exist even when today is the last day of a
        // month.
        calendar.setCurrentDate(tomorrow);
        dayView(calendar, tomorrow).performClick();

        assertEquals("[disabled " + CalendarDay.from(tomorrow) + "]", calls.toString());
        assertTrue(calendar.getSelectedDates().isEmpty());
    }

    private static View dayView(View calendar, Calendar day) {
        ArrayList<View> found = new ArrayList<>();
        // The pattern gives a four-digit year with two-digit month and day, joined by dashes,
        // matched against content descriptions.
        calendar.findViewsWithText(found, String.format(Locale.US, "%1$tY-%1$tm-%1$td", day),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Zero matches or a duplicate cell for the day fails here, not at the later click.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
