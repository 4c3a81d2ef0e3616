/*
 * A MaterialCalendarView decorator that matches the days after today and both disables them and
 * colours them, with the colour read once in the constructor.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Days after today: greyed and not selectable (no card can exist for them yet).
 */
public class DisableDecorator implements DayViewDecorator {

    private final int mTextColor;

    public DisableDecorator(Context context) {
        mTextColor = ContextCompat.getColor(context, R.color.msg_calendar_day_disabled);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Strictly after today, so today itself stays selectable.
        return day.isAfter(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Disabled days cannot be selected in the calendar.
        view.setDaysDisabled(true);
        view.addSpan(new ForegroundColorSpan(mTextColor));
    }
}
