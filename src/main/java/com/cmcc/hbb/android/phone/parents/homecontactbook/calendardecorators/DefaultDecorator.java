/*
 * A MaterialCalendarView decorator that gives each day the normal text colour, read once in the
 * constructor.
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
 * The plain look of every day: the normal day text colour (later decorators override it).
 */
public class DefaultDecorator implements DayViewDecorator {

    private final int mTextColor;

    public DefaultDecorator(Context context) {
        mTextColor = ContextCompat.getColor(context, R.color.msg_calendar_day_text);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches each day, so this decorator sets the base colour that the more specific
        // decorators add to.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(mTextColor));
    }
}
