// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served.
package com.prolificinteractive.materialcalendarview;

import android.support.annotation.NonNull;

public interface OnDateSelectedListener {

    /** A tap on an enabled day; selected tells whether the day is now in the selection. */
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);

    /** A tap on a day a decorator disabled; the selection is left as it was. */
    void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
