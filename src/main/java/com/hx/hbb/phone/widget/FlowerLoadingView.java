/*
 * Animates a spinner with a Runnable that reposts itself: each step moves mHeadIndex one petal on
 * and invalidates, and onDraw derives each petal's alpha from its distance to that index.
 * updateRunning starts or stops the loop whenever attachment or visibility changes, and mRunning
 * keeps a second loop from being posted. Detaching clears the flag directly, so the next attach
 * starts the loop again.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A loading "flower": PETAL_COUNT rounded petals around the centre, fading from the leading petal
 * backwards. The leading petal steps one place clockwise every FRAME_DELAY ms while the view is
 * shown. Square: its side is the smaller of the measured width and height.
 */
public class FlowerLoadingView extends View {

    private static final int PETAL_COUNT = 12;
    private static final long FRAME_DELAY = 80;
    private static final int DEFAULT_SIZE_DP = 40;

    private Paint mPaint;
    private int mSize;
    private int mHeadIndex = 0;
    private boolean mRunning;

    /**
     * The step keeps the loop going only while mRunning is set, so clearing the flag ends it after
     * at most one more frame.
     */
    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            mHeadIndex = (mHeadIndex + 1) % PETAL_COUNT;
            invalidate();
            if (mRunning) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public FlowerLoadingView(Context context) {
        this(context, null);
    }

    public FlowerLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowerLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default side is rounded to the nearest pixel; at density 3 it is 120 px.
        mSize = (int) (DEFAULT_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the side of the flower in px.
     */
    public void setSize(int size) {
        mSize = size;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = size;
            lp.height = size;
            setLayoutParams(lp);
        } else {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A width of at most 100 px and an unspecified height give min(100, 120) = 100, a 100 px
        // square.
        int side = Math.min(resolveSize(mSize, widthMeasureSpec), resolveSize(mSize, heightMeasureSpec));
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int side = Math.min(getWidth(), getHeight());
        if (side <= 0) {
            return;
        }
        float center = side / 2f;
        float petalWidth = side / 12f;
        mPaint.setStrokeWidth(petalWidth);
        // With side 120, petals are 10 px wide and run from 30 to 50 px above the centre; the
        // round caps add 5 px at each end.
        float inner = side / 4f;
        float outer = center - petalWidth;
        for (int i = 0; i < PETAL_COUNT; i++) {
            // Distance behind the leading petal: 0 is fully opaque, the last one nearly clear.
            int behind = (mHeadIndex - i + PETAL_COUNT) % PETAL_COUNT;
            // Petal 0 behind has alpha 255; petal 11 behind has 255 - 2805 / 13 = 255 - 215 = 40.
            mPaint.setAlpha(255 - behind * 255 / (PETAL_COUNT + 1));
            canvas.save();
            canvas.rotate(i * 360f / PETAL_COUNT, center, center);
            canvas.drawLine(center, center - inner, center, center - outer, mPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mRunning = false;
        removeCallbacks(mStep);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    private void updateRunning() {
        // The loop runs only while the view is attached and it and every ancestor are visible.
        boolean run = getWindowToken() != null && isShown();
        if (run == mRunning) {
            return;
        }
        mRunning = run;
        // Removing first leaves at most one step pending.
        removeCallbacks(mStep);
        if (run) {
            postDelayed(mStep, FRAME_DELAY);
        }
    }
}
