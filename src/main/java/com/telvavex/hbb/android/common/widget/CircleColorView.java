/*
 * Draws one filled, anti-aliased circle in the paint's colour, which is grey until setColor is
 * called. The circle is centred in the area inside the padding, and its diameter equals that
 * area's smaller side.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled dot of one colour (a chart legend's key), as large as the view allows.
 */
public class CircleColorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleColorView(Context context) {
        this(context, null);
    }

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
    }

    public void setColor(@ColorInt int color) {
        mPaint.setColor(color);
        // invalidate makes the new colour appear on the next draw; without it the old colour stays
        // until something else redraws the view.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: a 40x30 area inside the padding gives a radius of 15, so the dot touches the
        // top and bottom edges but not the sides.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, mPaint);
    }
}
