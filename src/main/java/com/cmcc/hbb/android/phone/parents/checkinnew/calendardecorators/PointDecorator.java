/*
 * Calendar decorator that draws a dot of a single colour under each day it has been given; the
 * days only grow, because setDates adds to the set and nothing removes from it.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A coloured dot under the days given (present, on leave, absent); days are added up. */
public class PointDecorator implements DayViewDecorator {
    private static final float DOT_RADIUS = 5f;

    private final int mColor;
    /**
     * A set, so a day passed twice is dotted once; nothing here ever removes a day.
     */
    private final Set<CalendarDay> mDays = new HashSet<>();

    public PointDecorator(Context context, int color) {
        mColor = color;
    }

    /** Adds the days to those dotted. */
    public void setDates(List<CalendarDay> days) {
        // Null adds nothing.
        if (days != null) {
            mDays.addAll(days);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(DOT_RADIUS, mColor));
    }
}
