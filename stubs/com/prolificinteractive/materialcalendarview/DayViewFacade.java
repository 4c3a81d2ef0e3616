/*
 * Stand-in for DayViewFacade of the material-calendarview fork this app was built with (the fork is
 * not served; upstream 1.4.3 is, and its other classes are used as they are). It keeps every
 * member of 1.4.3's DayViewFacade, which 1.4.3's DayView reads, and adds the fork's
 * setTextColor / setSelected, done with what DayView already draws: a text colour span and a
 * filled circle behind the day.
 */
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.style.ForegroundColorSpan;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DayViewFacade {

    /** Colour of the circle behind a selected day. */
    private static final int SELECTED_CIRCLE_COLOR = 0xFF3CB4F0;

    private boolean isDecorated;
    private Drawable backgroundDrawable;
    private Drawable selectionDrawable;
    private final LinkedList<Span> spans = new LinkedList<>();
    private boolean daysDisabled;

    DayViewFacade() {
        isDecorated = false;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        this.backgroundDrawable = drawable;
        isDecorated = true;
    }

    public void setSelectionDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        selectionDrawable = drawable;
        isDecorated = true;
    }

    public void addSpan(Object span) {
        if (spans != null) {
            this.spans.add(new Span(span));
            isDecorated = true;
        }
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
        this.isDecorated = true;
    }

    /** The fork's text colour of the day. */
    public void setTextColor(int color) {
        addSpan(new ForegroundColorSpan(color));
    }

    /** The fork's selected look: a filled circle behind the day. */
    public void setSelected(boolean selected) {
        if (selected) {
            ShapeDrawable circle = new ShapeDrawable(new OvalShape());
            circle.getPaint().setColor(SELECTED_CIRCLE_COLOR);
            setBackgroundDrawable(circle);
        }
    }

    void reset() {
        backgroundDrawable = null;
        selectionDrawable = null;
        spans.clear();
        isDecorated = false;
        daysDisabled = false;
    }

    void applyTo(DayViewFacade other) {
        if (selectionDrawable != null) {
            other.setSelectionDrawable(selectionDrawable);
        }
        if (backgroundDrawable != null) {
            other.setBackgroundDrawable(backgroundDrawable);
        }
        other.spans.addAll(spans);
        other.isDecorated |= this.isDecorated;
        other.daysDisabled = daysDisabled;
    }

    boolean isDecorated() {
        return isDecorated;
    }

    Drawable getSelectionDrawable() {
        return selectionDrawable;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    List<Span> getSpans() {
        return Collections.unmodifiableList(spans);
    }

    public boolean areDaysDisabled() {
        return daysDisabled;
    }

    static class Span {

        final Object span;

        public Span(Object span) {
            this.span = span;
        }
    }
}
