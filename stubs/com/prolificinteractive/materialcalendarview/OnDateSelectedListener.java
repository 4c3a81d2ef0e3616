/*
 * Stand-in for OnDateSelectedListener of the material-calendarview fork this app was built with
 * (not served): upstream 1.4.3's callback plus the fork's onDisableDateSelected, for a tap on a
 * disabled day. 1.4.3's MaterialCalendarView calls only onDateSelected.
 */
package com.prolificinteractive.materialcalendarview;

import android.support.annotation.NonNull;

public interface OnDateSelectedListener {

    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);

    void onDisableDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
