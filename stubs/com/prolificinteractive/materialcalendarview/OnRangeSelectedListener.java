// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served.
package com.prolificinteractive.materialcalendarview;

import android.support.annotation.NonNull;

import java.util.List;

public interface OnRangeSelectedListener {

    /** In range mode, a second day was tapped: every day from the earlier to the later one. */
    void onRangeSelected(@NonNull MaterialCalendarView widget, @NonNull List<CalendarDay> dates);
}
