/*
 * Draws a round clock-in dial: a disc filled with a sweep gradient, showing either a title above a
 * running clock or a single centered tip. An endless linear animator steps mAnimateValue from 0 to
 * 36 each second. onDraw rotates the gradient ten degrees per step, and because it redraws every
 * frame the clock text refreshes too. startSweep and stopSweep switch between the tip over a
 * two-color gradient and the title and time over a one-color disc. The animator starts on attach
 * or when the view becomes visible, and is discarded on detach or when the view is hidden.
 */
package com.hx.hbb.phone.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 扫圆View
 */

public class SweepGradientCircleView extends View {
    /**
     * 36 steps of SWEEP_ANGLE degrees make one full 360-degree turn per animation cycle.
     */
    private static final int SWEEP_COUNT = 36;
    private static final int SWEEP_ANGLE = 10;
    private int mDefaultWidth = 100;
    private int mWidth; //控制View 长宽
    /**
     * Shared by every instance; only hours, minutes and seconds are shown.
     */
    public final static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /** 标题文字大小 */
    private float mTitleTextSize = 14f;
    /** 标题文字颜色 */
    private int mTitleTextColor = Color.parseColor("#aed86e");
    /** 时间 文字大小 */
    private float mTimeTextSize = 18f;
    /** 时间文字颜色 */
    private int mTimeTextColor = Color.WHITE;
    /** 中心提示文字大小 */
    private float mCenterTipTextSize = 18f;
    /** 中心提示文字颜色 */
    private int mCenterTipTextColor = Color.WHITE;
    /** 渐变开始颜色 */
    private int mSweepStartColor = Color.parseColor("#91bf4f");
    /** 渐变结束颜色 */
    private int mSeepEndColor = Color.parseColor("#5091bf4f");

    /**
     * While this equals the start color, the gradient is one solid color. initAttrs and stopSweep
     * copy the start color into it.
     */
    private int mCurrentEndColor = mSweepStartColor;


    private Paint mPaint;
    /** 定位中文字 */
    private String mCenterTipText = "定位中...";
    /** 打卡标题文字 */
    private String mTitle = "上班打卡";
    /** 时间文字 */
    private String mTimeText = "";
    /** 是否使用静态时间 */
    private boolean mShowStaticTime = false;
    /** 时间差 */
    private long mDifftime = 0;
    /** 是否显示中心提示文字 */
    private boolean mIsShowCenterTips = false;

    private ValueAnimator mAnimator;
    /**
     * Current animator step, from 0 to 36; onDraw multiplies it by SWEEP_ANGLE to get the
     * rotation.
     */
    private int mAnimateValue = 0;



    /**
     * Chains to the three-argument constructor with null attributes, which initAttrs then skips.
     */
    public SweepGradientCircleView(Context context) {
        this(context, null);
    }

    public SweepGradientCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SweepGradientCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initData must run first so the TypedArray fallbacks are already pixels and XML
        // dimensions are not scaled again.
        initData();
        initAttrs(attrs);
    }


    /**
     * 初始化默认参数
     */
    private void initData() {
        mDefaultWidth = dip2px(mDefaultWidth);
        mTitleTextSize = sp2px(mTitleTextSize);
        mTimeTextSize = sp2px(mTimeTextSize);
        mCenterTipTextSize = sp2px(mCenterTipTextSize);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }


    /**
     * 根据属性信息 设置视图
     */
    private void initAttrs(AttributeSet attrs) {
        // Views built in code have no attributes, so the defaults from initData stay in place.
        if(attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SweepGradientCircleView);
        mTitleTextSize = typedArray.getDimension(R.styleable.SweepGradientCircleView_sgcvTitleTextSize, mTitleTextSize);
        mTitleTextColor = typedArray.getColor(R.styleable.SweepGradientCircleView_sgcvTitleTextColor, mTitleTextColor);
        mTimeTextSize= typedArray.getDimension(R.styleable.SweepGradientCircleView_sgcvTimeTextSize, mTimeTextSize);
        mTimeTextColor = typedArray.getColor(R.styleable.SweepGradientCircleView_sgcvTimeTextColor, mTimeTextColor);
        mCenterTipTextSize = typedArray.getDimension(R.styleable.SweepGradientCircleView_sgcvCenterTipTextSize, mCenterTipTextSize);
        mCenterTipTextColor = typedArray.getColor(R.styleable.SweepGradientCircleView_sgcvCenterTipTextColor, mCenterTipTextColor);
        mSweepStartColor = typedArray.getColor(R.styleable.SweepGradientCircleView_sgcvSweepStartColor, mSweepStartColor);
        mCurrentEndColor = mSweepStartColor;
        mSeepEndColor = typedArray.getColor(R.styleable.SweepGradientCircleView_sgcvSeepEndColor, mSeepEndColor);
        // TypedArray.getString returns null when the attribute is absent; mTimeText then stays
        // empty.
        String timeText = typedArray.getString(R.styleable.SweepGradientCircleView_sgcvTimeText);
        if(timeText != null) {
            mTimeText = timeText;
        }
        // Unlike the other lookups, the fallback here is false rather than the current field
        // value.
        mShowStaticTime = typedArray.getBoolean(R.styleable.SweepGradientCircleView_sgcvShowStaticTime, false);
        String centerTipText = typedArray.getString(R.styleable.SweepGradientCircleView_sgcvCenterTipText);
        String title = typedArray.getString(R.styleable.SweepGradientCircleView_sgcvTitle);
        // isEmpty also rejects an empty string, so the tip and the title keep their defaults when
        // the attribute is blank, while the time text accepts a blank value.
        if(!TextUtils.isEmpty(centerTipText)) {
            mCenterTipText = centerTipText;
        }
        if(!TextUtils.isEmpty(title)) {
            mTitle = title;
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specWidth = calculateSize(mDefaultWidth, widthMeasureSpec);
        int spaceHeight = calculateSize(mDefaultWidth, heightMeasureSpec);
        // Both sides take the smaller value so the disc stays a circle.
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
        // Step 9 rotates 90 degrees, and step 36 is a full turn identical to step 0, so the cycle
        // restart shows no jump.
        drawSweepCircle(canvas,mAnimateValue * SWEEP_ANGLE);
        //正在定位中 显示中心tip语
        if(mIsShowCenterTips) {
            drawCenterTip(canvas);
        } else { // 正常显示状态
            drawTitle(canvas);
            drawTime(canvas);
        }
    }

    /** 绘制扫圆 */
    private void drawSweepCircle(Canvas canvas, int rotateDegrees) {
        int center = mWidth / 2;
        int radius = mWidth / 2;
        // The gradient runs around the center from the start color to the current end color; while
        // the two match, the disc is one flat color and the rotation cannot be seen.
        Shader shader = new SweepGradient(center, center , mSweepStartColor,mCurrentEndColor);
        mPaint.setShader(shader);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Saving here and restoring with restoreToCount undoes the rotation afterward, so the text
        // drawn next stays upright.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                Canvas.ALL_SAVE_FLAG);
        canvas.rotate(rotateDegrees, center, center); // this is how we animate a SweepGradient
        // The radius is half the width, so the disc touches all four edges of the square.
        canvas.drawCircle(center, center, radius, mPaint);
        canvas.restoreToCount(saveCount);
    }

    /** 绘制中心提示文字 */
    private void drawCenterTip(Canvas canvas) {
        int center = mWidth / 2;
        // mPaint is shared with the disc, so the shader must be cleared, otherwise the text would
        // be painted with the gradient.
        mPaint.setShader(null);
        mPaint.setColor(mCenterTipTextColor);
        mPaint.setTextSize(mCenterTipTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect rect = new Rect();
        mPaint.getTextBounds(mCenterTipText, 0, mCenterTipText.length(), rect);
        // Placing the baseline half a text height below center roughly centers the tip vertically.
        canvas.drawText(mCenterTipText, center -rect.width()/2, rect.height()/2 + center, mPaint);
    }

    /** 绘制标题文字 */
    private void drawTitle(Canvas canvas) {
        int center = mWidth / 2;
        mPaint.setShader(null);
        mPaint.setColor(mTitleTextColor);
        mPaint.setTextSize(mTitleTextSize);
        mPaint.setTypeface(Typeface.DEFAULT);
        Rect rect = new Rect();
        mPaint.getTextBounds(mTitle, 0, mTitle.length(), rect);
        // The baseline sits one text height above center, which puts the title in the upper half.
        canvas.drawText(mTitle, center - rect.width()/2, center - rect.height(), mPaint);
    }

    /** 绘制时间文字 */
    private void drawTime(Canvas canvas) {
        int center = mWidth / 2;
        String timeText = mTimeText;
        /** 不显示静态时间，计算差值 */
        if(!mShowStaticTime) {
            // Recomputed on every draw, and the animator's per-frame invalidate keeps the clock
            // ticking; with a server offset of 5000 ms, it shows local time plus five seconds.
            timeText = TIME_FORMAT.format(new Date(System.currentTimeMillis() + mDifftime));
        }
        mPaint.setShader(null);
        mPaint.setColor(mTimeTextColor);
        mPaint.setTextSize(mTimeTextSize);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Rect rect = new Rect();
        mPaint.getTextBounds(timeText, 0, timeText.length(), rect);
        // The baseline sits one text height below center, placing the time under the title.
        canvas.drawText(timeText,center -rect.width()/2, rect.height() + center, mPaint);
    }


    private int calculateSize(int defaultSize, int measureSpec) {
        // As in onMeasure's callers, AT_MOST is treated like EXACTLY, and the default applies only
        // under UNSPECIFIED.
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


    /** 开始扫圆动画 */
    public void start() {
        // The animator is built on demand; after stop() sets it to null, the next call builds a
        // new one with the listener attached.
        if(mAnimator == null) {
            mAnimator = ValueAnimator.ofInt(0, SWEEP_COUNT);
            mAnimator.addUpdateListener(mUpdateListener);
            mAnimator.setDuration(1000);
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.start();
        } else if(!mAnimator.isStarted()){
            mAnimator.start();
        }
    }

    /**
     * 停止动画，释放内存
     */
    public void stop() {
        if (mAnimator != null) {
            mAnimator.removeUpdateListener(mUpdateListener);
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            // Set to null so that start() rebuilds the animator and its listener next time.
            mAnimator = null;
        }
    }

    /** 开始圆环环绕动画 */
    public void startSweep() {
        // This only changes state and does not call invalidate; the change appears on the
        // animator's next frame, or on the next draw if the animator is stopped.
        mIsShowCenterTips = true;
        mCurrentEndColor = mSeepEndColor;
    }

    /** 停止圆环环绕动画 */
    public void stopSweep() {
        mIsShowCenterTips = false;
        // Copying the start color back makes the gradient one flat color again.
        mCurrentEndColor = mSweepStartColor;
    }

    /** 更新打卡标题 */
    public void setTitle(String title) {
        // Must not be null, because drawTitle measures its length.
        this.mTitle = title;
    }

    /** 更新中心提示文字  定位中 暂未定位*/
    public void setCenterTipText(String centerTipText) {
        // Must not be null, because drawCenterTip measures its length.
        this.mCenterTipText = centerTipText;
    }

    /** 设置静态时间文字 */
    public void setTimeText(String timeText) {
        // Used only while mShowStaticTime is true; it must then be non-null, because drawTime
        // measures it.
        this.mTimeText = timeText;
    }

    /** 设置是否显示静态文字 */
    public void setShowStaticTime(boolean showStaticTime) {
        this.mShowStaticTime = showStaticTime;
    }

    /** 设置当前服务器时间 */
    public void setCurrentServerTime(long currentServerTime) {
        // Stores an offset, not a time: a server at 10:00:05 against a local 10:00:00 gives 5000
        // ms, which drawTime keeps adding to the live clock.
        this.mDifftime = currentServerTime - System.currentTimeMillis();
    }

    private ValueAnimator.AnimatorUpdateListener mUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // ofInt produces Integer values, so the cast simply unboxes them.
            mAnimateValue = (int) animation.getAnimatedValue();
            invalidate();
        }
    };

    /**
     * View附加到窗口的时候，自动开启动画
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    /**
     * View界面消除的时候，自动关闭动画
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator is dropped here; start() rebuilds it when the view is attached again.
        stop();
    }

    /**
     * 当View界面不显示的时候，关闭动画，View界面显示的时候，自动开启动画
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Hiding the view nulled the animator, so start() builds a new one and the rotation
            // begins again from step 0.
            start();
        } else {
            stop();
        }
    }

    /**
     * 根据手机的分辨率dp转为px(象素)
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 100dp at density 2.75 is 275.0,
        // then 275.5, which gives 275.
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
