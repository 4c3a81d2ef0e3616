// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {

    /** The calendar turned to another page; date is the first day the page shows. */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
