// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * The row of week-day names over a calendar, in the calendar's column order (the locale's first
 * day of the week first). Screens put it above a {@link MaterialCalendarView} as a fixed header.
 */
public class WeekTitleView extends LinearLayout {

    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final TextView[] labels = new TextView[7];

    public WeekTitleView(Context context) {
        this(context, null);
    }

    public WeekTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, padding, 0, padding);
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeekAt(i));
            label.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            labels[i] = label;
        }
    }

    /** Calendar.SUNDAY..SATURDAY shown in column i. */
    private int dayOfWeekAt(int column) {
        return (firstDayOfWeek - 1 + column) % 7 + 1;
    }

    /** @param sundayFirst seven names, Sunday's first */
    void setLabels(CharSequence[] sundayFirst) {
        for (int i = 0; i < 7; i++) {
            labels[i].setText(sundayFirst[dayOfWeekAt(i) - 1]);
        }
    }
}
