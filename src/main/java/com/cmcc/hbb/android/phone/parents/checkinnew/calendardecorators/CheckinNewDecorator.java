/*
 * Marks each day found in its list as selected with white text, with no limit on the date. The
 * list starts empty and setDate replaces it.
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

public class CheckinNewDecorator implements DayViewDecorator {

    private Context mContext;
    private List<CalendarDay> mDays;

    public CheckinNewDecorator(Context context) {
        mContext = context;
        mDays = new ArrayList<>();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        for (CalendarDay day1 : mDays) {
            if (day1.equals(day))
                return true;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        view.setSelected(true);
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list affect
     * which days are marked.
     */
    public void setDate(List<CalendarDay> date) {
        mDays = date;
    }
}
