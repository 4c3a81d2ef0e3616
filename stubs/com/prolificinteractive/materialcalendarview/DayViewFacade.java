// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What decorators may change on a day: spans over its number, a text colour, the selected look
 * (a filled circle) and whether the day is disabled (a tap on it is reported to
 * {@link OnDateSelectedListener#onDisableDateSelected} and does not change the selection).
 */
public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;
    boolean selected;
    Integer textColor;
    Drawable backgroundDrawable;
    Drawable selectionDrawable;

    /** Drawn behind the day. */
    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
    }

    /** Drawn behind the day while it is selected. */
    public void setSelectionDrawable(Drawable drawable) {
        this.selectionDrawable = drawable;
    }

    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Wins over the colour of any span added by this or an earlier decorator. */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    void reset() {
        spans.clear();
        daysDisabled = false;
        selected = false;
        textColor = null;
        backgroundDrawable = null;
        selectionDrawable = null;
    }

    /** Adds this decorator's result to the day's: spans add up, the last colour set wins. */
    void applyTo(DayViewFacade day) {
        day.spans.addAll(spans);
        day.daysDisabled |= daysDisabled;
        day.selected |= selected;
        if (textColor != null) {
            day.textColor = textColor;
        }
        if (backgroundDrawable != null) {
            day.backgroundDrawable = backgroundDrawable;
        }
        if (selectionDrawable != null) {
            day.selectionDrawable = selectionDrawable;
        }
    }
}
