/*
 * A MaterialCalendarView decorator. The calendar asks shouldDecorate for each day and applies
 * decorate to the days that match. The colour is read once, when the decorator is made.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Today: bold, in the highlight colour, so it stands out whichever day is selected.
 */
public class BroadDecorator implements DayViewDecorator {

    private final int mTextColor;

    public BroadDecorator(Context context) {
        mTextColor = ContextCompat.getColor(context, R.color.msg_calendar_today_text);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on each call, so the marked day follows the current date whenever the
        // calendar re-checks its decorators.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        view.addSpan(new ForegroundColorSpan(mTextColor));
    }
}
