/*
 * Calendar decorator that marks the listed days selected with white text; setDate replaces the
 * whole set of days at once.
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

/** The days chosen for leave: white on a filled circle. */
public class SelectDecorator implements DayViewDecorator {
    private final Context mContext;
    private List<CalendarDay> mDays = new ArrayList<>();

    public SelectDecorator(Context context) {
        mContext = context;
    }

    public void setDate(List<CalendarDay> days) {
        // Copies the list, and null clears it, so the caller may reuse its own list afterwards.
        mDays = days == null ? new ArrayList<CalendarDay>() : new ArrayList<>(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        view.setSelected(true);
    }
}
