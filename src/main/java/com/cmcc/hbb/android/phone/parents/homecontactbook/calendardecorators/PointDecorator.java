package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.HashSet;
import java.util.Set;

/**
 * A dot of the given colour under each day of getDatas() (the days that hold a card).
 */
public class PointDecorator implements DayViewDecorator {

    private final Set<CalendarDay> mDatas = new HashSet<>();
    private static final float DOT_RADIUS = 5f;

    private final int mColor;

    /** Made in a field initializer of the screen, before its resources exist: none are read. */
    public PointDecorator(Context context, int color) {
        mColor = color;
    }

    /** The marked days; callers add and remove days, then invalidate the calendar's decorators. */
    public Set<CalendarDay> getDatas() {
        return mDatas;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDatas.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(DOT_RADIUS, mColor));
    }
}
