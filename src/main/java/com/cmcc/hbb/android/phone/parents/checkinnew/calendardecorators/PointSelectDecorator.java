/*
 * Calendar decorator that gives the listed days a transparent selection drawable, so selecting one
 * of them shows no mark.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.ArrayList;
import java.util.List;

/** Days tapped that cannot be chosen (past days, days off): the tap leaves no selection mark. */
public class PointSelectDecorator implements DayViewDecorator {
    private List<CalendarDay> mDays = new ArrayList<>();

    public PointSelectDecorator(Context context) {
    }

    public void setDate(List<CalendarDay> days) {
        // Replaces the days with a copy. Null clears them, and later edits to the caller's list
        // have no effect.
        mDays = days == null ? new ArrayList<CalendarDay>() : new ArrayList<>(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDays.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The selection itself is not blocked; only its drawable is replaced.
        view.setSelectionDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
