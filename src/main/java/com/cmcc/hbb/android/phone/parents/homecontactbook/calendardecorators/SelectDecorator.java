/*
 * Highlights at most one calendar day, the one last passed to setDate, and only if it is not later
 * than today. The calendar view asks shouldDecorate about each day and applies decorate to the
 * days that pass.
 */
package com.cmcc.hbb.android.phone.parents.homecontactbook.calendardecorators;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.cmcc.hbb.android.phone.parents.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * 选中时的样式
 */
public class SelectDecorator implements DayViewDecorator {

    private final Calendar calendar = Calendar.getInstance();
    private static final int color = Color.parseColor("#006BBA");
    private final Drawable highlightDrawable;
    /**
     * This is null until setDate is called, and until then no day matches, because equals against
     * null is false.
     */
    private CalendarDay mDay;
    /**
     * 上下文
     */
    private final Context mContext;

    public SelectDecorator(Context context) {
        this.mContext = context;
        highlightDrawable = new ColorDrawable(color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        //不可以选择今天之后的时间
        if (!day.isAfter(CalendarDay.today()) && day.equals(mDay)) {
            return true;
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelected(true);
        // The color is read from a resource through mContext, so the context must stay valid while
        // the decorator is in use.
        view.setTextColor(ContextCompat.getColor(mContext, R.color.materialcalendarview_today_color_notselect));
    }

    public void setDate(CalendarDay date) {
        this.mDay = date;
    }

    public CalendarDay getSelectData(){
        return mDay;
    }
}
