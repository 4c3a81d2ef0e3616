/*
 * Calendar decorator holding a list of days off: setDisableData replaces them, and each listed day
 * gets the disabled colour and cannot be picked.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The school's days off: greyed and not selectable. */
public class DisableDecorator implements DayViewDecorator {
    private final Context mContext;
    private final List<CalendarDay> mDisableDays = new ArrayList<>();

    public DisableDecorator(Context context) {
        mContext = context;
    }

    /** Replaces the days off. */
    public void setDisableData(Collection<CalendarDay> days) {
        // Null leaves the list empty, so no day is disabled.
        mDisableDays.clear();
        if (days != null) {
            mDisableDays.addAll(days);
        }
    }

    /**
     * Returns the live list, not a copy: changing it changes which days shouldDecorate matches.
     */
    public List<CalendarDay> getDisableData() {
        return mDisableDays;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // A linear search using CalendarDay equality, run for each day the calendar checks.
        return mDisableDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setTextColor(ContextCompat.getColor(mContext, R.color.misc_calendar_disabled));
        view.setDaysDisabled(true);
    }
}
