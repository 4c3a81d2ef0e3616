// Stands in for the fork of material-calendarview (com.prolificinteractive) the app was written
// against; the fork is not served.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.Paint;
import android.support.v4.widget.TextViewCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/** One day cell: its number with the decorators' spans, a filled circle when decorated selected. */
class DayView extends TextView {

    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CalendarDay day;
    private boolean decoratedDisabled;
    private boolean decoratedSelected;

    DayView(Context context, int selectionColor) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(DEFAULT_TEXT_COLOR);
        selectionPaint.setColor(selectionColor);
    }

    void setDay(CalendarDay day) {
        this.day = day;
        setContentDescription(String.format(Locale.US, "%04d-%02d-%02d",
                day.getYear(), day.getMonth() + 1, day.getDay()));
    }

    CalendarDay getDay() {
        return day;
    }

    void setDateTextAppearance(int resId) {
        TextViewCompat.setTextAppearance(this, resId);
    }

    boolean isDecoratedDisabled() {
        return decoratedDisabled;
    }

    boolean isDecoratedSelected() {
        return decoratedSelected;
    }

    private Drawable selectionDrawable;

    void applyFacade(DayViewFacade facade) {
        decoratedDisabled = facade.daysDisabled;
        decoratedSelected = facade.selected;
        setSelected(facade.selected);
        selectionDrawable = facade.selectionDrawable;
        setBackgroundDrawable(facade.backgroundDrawable);
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.spans) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (facade.textColor != null) {
            // Set last, so it wins over the colour spans of the decorators.
            text.setSpan(new ForegroundColorSpan(facade.textColor), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isSelected() && selectionDrawable != null) {
            selectionDrawable.setBounds(0, 0, getWidth(), getHeight());
            selectionDrawable.draw(canvas);
        } else if (decoratedSelected) {
            // The circle's radius is 80 percent of half the cell's shorter side, so a 100 by 80
            // cell gets a radius of 32; it is drawn only when no selection drawable is used.
            float radius = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, selectionPaint);
        }
        super.onDraw(canvas);
    }
}
