/*
 * Draws a square ring progress indicator made of a thick ring between two thin border circles, a
 * progress arc starting at the top, and the percentage in the middle. Sizes start in dp/sp and are
 * turned into pixels by initData before initAttrs lets XML attributes override them. onMeasure
 * stores the square side in mWidth, and all onDraw geometry is derived from it. The drawn value is
 * mAnimateValue, not mProgress: a ValueAnimator counts it up from 0 to mProgress, and each step
 * triggers a redraw. That animation restarts when the view is attached, becomes visible, or
 * receives a new progress.
 */
package com.hx.hbb.phone.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * RingProgressView 圆环进度条控件
 */

public class RingProgressView extends View {
    /**
     * Fallback side length used when the parent sets no limit; it is given in dp and turned into
     * pixels by initData.
     */
    private int mDefaultWidth = 100;
    /**
     * Side of the square set in onMeasure; it is zero until the first measure pass, and every
     * radius and text position in onDraw is computed from it.
     */
    private int mWidth; //控制View 长宽
    private Paint mPaint;
    private int mRingColor = Color.GRAY; //圆环颜色
    private int mRingBorderColor = Color.GREEN; //内外圆边框颜色
    private int mRingProgressColor = Color.YELLOW; //进度条颜色
    /**
     * Ring stroke width, in dp at first and in pixels after initData; at density 2.0 it becomes
     * (int)(8*2+0.5)=16.
     */
    private int mRingWidth = 8;
    /**
     * Goes through dip2px, which returns an int, so the fraction is lost: at density 2.0,
     * 0.3*2+0.5=1.1 gives 1 pixel.
     */
    private float mRingBorderWidth = 0.3f; //内外圆边框宽度
    private float mTextSize = 22; // 文字大小
    private int mTextColor = Color.BLUE;
    private int mProgress = 0; //当前进度
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private int mMaxProgress = DEFAULT_MAX_PROGRESS; //最大进度
    private ValueAnimator mAnimator;
    /**
     * Progress currently shown; it trails mProgress while the animation runs, and onDraw turns it
     * into the arc and the percentage.
     */
    private int mAnimateValue;


    /**
     * Used when the view is built in code: only the defaults apply and no attributes are read.
     */
    public RingProgressView(Context context) {
        super(context);
        initData();
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initData must run before initAttrs so the defaults handed to TypedArray are already
        // pixels, while XML dimensions, which getDimension returns in pixels, are not scaled a
        // second time.
        initData();
        initAttrs(attrs);
    }

    public RingProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initAttrs(attrs);
    }

    /**
     * 初始化默认参数
     */
    private void initData() {
        mRingWidth = dip2px(mRingWidth);
        mRingBorderWidth = dip2px(mRingBorderWidth);
        mTextSize = sp2px(mTextSize);
        mDefaultWidth = dip2px(mDefaultWidth);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mAnimator = new ValueAnimator();
    }

    /**
     * 根据属性值 配置相对应的信息
     */
    private void initAttrs(AttributeSet attrs) {
        // Every lookup falls back to the current field value, so attributes left unset keep the
        // pixel defaults from initData.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RingProgressView);
        mRingColor = typedArray.getColor(R.styleable.RingProgressView_rpvRingColor, mRingColor);
        mRingBorderColor = typedArray.getColor(R.styleable.RingProgressView_rpvRingBorderColor, mRingBorderColor);
        mRingProgressColor = typedArray.getColor(R.styleable.RingProgressView_rpvRingProgressColor, mRingProgressColor);
        // getDimension returns pixels as a float; the cast drops the fraction, so 12.7px becomes
        // 12.
        mRingWidth = (int) typedArray.getDimension(R.styleable.RingProgressView_rpvRingWidth, mRingWidth);
        mRingBorderWidth = typedArray.getDimension(R.styleable.RingProgressView_rpvRingBorderWidth, mRingBorderWidth);
        mTextSize = typedArray.getDimension(R.styleable.RingProgressView_rpvTextSize, mTextSize);
        mTextColor = typedArray.getColor(R.styleable.RingProgressView_rpvTextColor, mTextColor);
        mProgress = typedArray.getInt(R.styleable.RingProgressView_rpvCurrentProgress, mProgress);
        mMaxProgress = typedArray.getColor(R.styleable.RingProgressView_rpvMaxProgress, mMaxProgress);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = calculateSize(mDefaultWidth, widthMeasureSpec);
        int spaceHeight = calculateSize(mDefaultWidth, heightMeasureSpec);
        // Both sides take the smaller value so the ring stays round: EXACTLY 300 wide and AT_MOST
        // 500 high gives 300x300.
        if (specWidth < spaceHeight) {
            spaceHeight = specWidth;
        } else {
            specWidth = spaceHeight;
        }
        setMeasuredDimension(specWidth, spaceHeight);
        mWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division happens before the float conversion, so a 301px view gives a center and
        // radius of 150.
        float circleCenter = mWidth / 2;
        float circleRadius = mWidth / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        //绘制最外部圆环
        mPaint.setStrokeWidth(mRingBorderWidth);
        mPaint.setColor(mRingBorderColor);
        canvas.drawCircle(circleCenter, circleCenter, mWidth / 2, mPaint);

        //绘制中心圆环
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingColor);
        // The radius sits half a stroke inside the edge, plus one more pixel, so the thick stroke
        // stays inside the outer border circle.
        canvas.drawCircle(circleCenter, circleCenter, mWidth / 2 - mRingWidth / 2 - 1, mPaint);

        //绘制最里部圆环
        mPaint.setStrokeWidth(mRingBorderWidth);
        mPaint.setColor(mRingBorderColor);
        // The inner border lies one full ring width plus one border width in from the edge, just
        // inside the thick ring.
        float border_Radius = mWidth / 2 - mRingWidth - mRingBorderWidth;
        canvas.drawCircle(circleCenter, circleCenter, border_Radius, mPaint);

        //绘制进度条
        RectF oval = new RectF(mRingWidth / 2, mRingWidth / 2, mWidth - mRingWidth / 2, mWidth - mRingWidth / 2);
        //绘制进度条圆环
        mPaint.setStrokeWidth(mRingWidth);
        mPaint.setColor(mRingProgressColor);
        // The arc starts at -90 degrees, the top, and sweeps clockwise. The math is integer, so 45
        // of 100 gives 162 degrees. mMaxProgress must be non-zero here.
        canvas.drawArc(oval, -90, 360 * mAnimateValue / mMaxProgress, false, mPaint);
        //绘制中心文字
        String txt = mAnimateValue * 100 / mMaxProgress + "%";
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        // The paint still holds the ring stroke width, so it is reset before the text is drawn.
        mPaint.setStrokeWidth(0);
        Rect rect = new Rect();
        mPaint.getTextBounds(txt, 0, txt.length(), rect);
        // drawText takes a baseline, so adding half the text height lowers the baseline and
        // roughly centers the glyphs vertically.
        canvas.drawText(txt, mWidth / 2 - rect.width() / 2, mWidth / 2 + rect.height() / 2, mPaint);
    }

    /**
     * 计算控件的高度或者宽度
     */
    private int calculateSize(int defaultSize, int measureSpec) {
        // UNSPECIFIED returns the default. AT_MOST and EXACTLY both take the parent's size, so
        // under wrap_content the view fills the available space rather than using the default.
        int resultSize = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                resultSize = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                resultSize = size;
                break;
            case MeasureSpec.EXACTLY:
                resultSize = size;
                break;
        }
        return resultSize;
    }

    /**
     * 启动进度条动画
     */
    private void startAnimate() {
        // A running animation is stopped before its animator is replaced, so two animators never
        // write mAnimateValue at once.
        cancelAnimate();
        // Every run counts up from 0, so each restart replays the fill from empty.
        mAnimator = ValueAnimator.ofFloat(0, mProgress);
        mAnimator.setDuration(1000);
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addUpdateListener(mUpdateListener);
        mAnimator.start();
    }

    /**
     * 停止进度条动画
     */
    public void cancelAnimate() {
        // This only cancels; unlike stopAnimate, the animator and its listener are kept.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
    }

    /**
     * 进度条动画更新监听
     */
    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float orientation = (float) animation.getAnimatedValue();
            // The cast truncates, so 44.9 still shows as 44 until the value reaches 45.
            mAnimateValue = (int) orientation;
            invalidate();
        }
    };

    /**
     * @return RingProgressView的当前进度
     */
    public int getProgress() {
        return mProgress;
    }

    /**
     * 重置进度值，开启动画
     */
    public void setProgress(int progress) {
        // The new value is clamped to 0..mMaxProgress using the current maximum, so set the
        // maximum first. The animation then replays up to the clamped value.
        if (progress < 0) {
            mProgress = 0;
        } else if (progress > mMaxProgress) {
            mProgress = mMaxProgress;
        } else {
            mProgress = progress;
        }
        startAnimate();
    }

    /**
     * @return RingProgressView控件的最大进度值
     */
    public int getMaxProgress() {
        return mMaxProgress;
    }

    /**
     * 重置最大进度值，非正数时使用默认值
     */
    public void setMaxProgress(int maxProgress) {
        // Zero or negative input falls back to 100, which keeps the divisions in onDraw away from
        // zero.
        mMaxProgress = maxProgress <= 0 ? DEFAULT_MAX_PROGRESS : maxProgress;
    }

    /**
     * View附加到窗口的时候，自动开启动画
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimate();
    }

    /**
     * View界面消除的时候，自动关闭动画
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is released here; startAnimate builds a new one when the view is attached
        // again.
        stopAnimate();
    }

    /**
     * 停止动画，释放内存
     */
    public void stopAnimate() {
        if (mAnimator != null) {
            mAnimator.removeUpdateListener(mUpdateListener);
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            // Setting it to null lets cancelAnimate and the next startAnimate see that no animator
            // exists.
            mAnimator = null;
        }
    }

    /**
     * 当View界面不显示的时候，关闭动画，View界面显示的时候，自动开启动画
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each return to VISIBLE replays the animation from 0.
        if (visibility == VISIBLE) {
            startAnimate();
        } else {
            stopAnimate();
        }
    }

    /**
     * 根据手机的分辨率dp转为px(象素)
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 5dp at density 1.5 is 7.5, then
        // 8.0, which gives 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率sp转为px(象素)
     */
    private int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which follows the user's font size setting, with the same
        // round-to-nearest step.
        return (int) (spValue * fontScale + 0.5f);
    }
}
