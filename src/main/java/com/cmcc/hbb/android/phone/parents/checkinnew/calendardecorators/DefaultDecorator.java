/*
 * Calendar decorator that sets the dark text colour on every day, as a base the other day
 * decorators build on.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/** Every day in the usual text colour (decorators added later override it). */
public class DefaultDecorator implements DayViewDecorator {
    private final Context mContext;

    public DefaultDecorator(Context context) {
        mContext = context;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // True for every day, so no date is left without the base colour.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
    }
}
