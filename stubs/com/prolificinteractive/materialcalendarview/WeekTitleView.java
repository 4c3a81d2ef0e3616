/*
 * Stand-in for WeekTitleView of the material-calendarview fork this app was built with (not
 * served): a row of the seven weekday names, Sunday first, set above a calendar whose own weekday
 * row is hidden.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeekTitleView extends LinearLayout {

    private static final String[] DAY_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekTitleView(Context context) {
        this(context, null);
    }

    public WeekTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String name : DAY_NAMES) {
            TextView day = new TextView(context);
            day.setText(name);
            day.setGravity(Gravity.CENTER);
            addView(day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
