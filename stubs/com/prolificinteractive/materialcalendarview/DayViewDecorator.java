// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served.
package com.prolificinteractive.materialcalendarview;

/**
 * Changes the look of some days. {@link #decorate(DayViewFacade)} is called once each time the
 * calendar's decorators are invalidated; what it sets is then applied to every day for which
 * {@link #shouldDecorate(CalendarDay)} is true.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
