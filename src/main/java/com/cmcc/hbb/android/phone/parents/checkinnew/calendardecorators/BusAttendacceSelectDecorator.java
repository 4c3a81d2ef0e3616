/*
 * Marks the days held in its list as selected with white text, but never a day later than today.
 * The list starts empty, so no day is marked until setDays supplies one.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

public class BusAttendacceSelectDecorator implements DayViewDecorator {

    private Context mContext;
    private List<CalendarDay> mDays;

    public BusAttendacceSelectDecorator(Context context) {
        mContext = context;
        mDays = new ArrayList<>();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        CalendarDay now = CalendarDay.today();
        return !day.isAfter(now) && mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        view.setSelected(true);
    }

    public void setDays(List<CalendarDay> days) {
        // Keeps the caller's list reference rather than a copy. A null list makes shouldDecorate
        // throw for any day up to today.
        mDays = days;
    }

    public List<CalendarDay> getDays() {
        return mDays;
    }
}
