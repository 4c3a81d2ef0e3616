/*
 * Draws one dashed horizontal line through the vertical center of the view, spanning its full
 * width. The paint is built once from the lineColor attribute, falling back to a gray color
 * resource, and onDraw only strokes the line with it.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画虚线类
 */
public class DashLineView extends View {

    private Paint mPaint;
    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomAttributes(attrs);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomAttributes(attrs);
    }

    private void setCustomAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DashLineView);
        int lineColor = a.getColor(R.styleable.DashLineView_lineColor, ContextCompat.getColor(getContext(), R.color.gray_d));

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(lineColor);
        // Stroke width, dash and gap are raw px values (4, 8 and 8, with phase 1), so the pattern
        // does not scale with screen density.
        mPaint.setStrokeWidth(4);
        mPaint.setStyle(Paint.Style.STROKE);
        PathEffect effects = new DashPathEffect(new float[]{8, 8}, 1);
        mPaint.setPathEffect(effects);
        //使用软件绘制层，使虚线效果生效
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int centerY = height / 2;
        canvas.drawLine(0, centerY, getWidth(), centerY, mPaint);
    }
}
