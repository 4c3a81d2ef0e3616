/*
 * Calendar decorator that gives the current day the today background drawable.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/** Today, ringed. */
public class BroadDecorator implements DayViewDecorator {
    private final Context mContext;

    public BroadDecorator(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on each check, so the ringed day follows the clock whenever the calendar
        // checks its days again.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.misc_shape_calendar_today));
    }
}
