// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served. What one page of the calendar shows.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    /** A whole month, four to six weeks. */
    MONTHS,
    /** One week. */
    WEEKS
}
