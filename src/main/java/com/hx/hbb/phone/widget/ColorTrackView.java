/*
 * Draws one line of text in two colors split at a progress fraction, so the selected color sweeps
 * across it from the left, right, top or bottom. The constructor reads XML attributes over sp/dp
 * defaults and builds the text and dot paints. onMeasure must run measureText before sizing, so
 * that the text width, height and baseline exist, and then it centers the text horizontally.
 * onDraw paints the same text twice at one origin, with each pass clipped to its own strip, and
 * adds a dot in the top-right corner when the dot count is above zero. Setters store a value and
 * redraw, adding requestLayout when the measured size can change.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ColorTrackView extends View {

    /**
     * onDraw compares against these values; any value other than LEFT, RIGHT or TOP is drawn as
     * BOTTOM.
     */
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;
    public static final int DIRECTION_TOP = 2;
    public static final int DIRECTION_BOTTOM = 3;

    /**
     * At PROGRESS_0 the selected strip in onDraw is empty in every direction; at PROGRESS_100 it
     * covers the whole text.
     */
    public static final float PROGRESS_0 = 0.0f;
    public static final float PROGRESS_100 = 1.0f;

    /**
     * 控件方向
     */
    private int mDirection = DIRECTION_LEFT;

    /**
     * 文字边界
     */
    private Rect mTextRect = new Rect();
    /**
     * 当前的进度
     */
    private float mProgress = 0.0f;

    /**
     * 显示的文本内容
     */
    private String mText = "ColorTrackView";

    /**
     * 文本大小
     */
    private int mTextSize = 16;
    /**
     * 未选中颜色
     */
    private int mTextUnselectColor = Color.parseColor("#333333");
    /**
     * 选中颜色
     */
    private int mTextSelectedColor = Color.parseColor("#90c53e");

    /**
     * 文本起始X坐标
     */
    private int mTextStartX;

    /**
     * 文本起始Y坐标
     */
    private int mTextStartY;

    /**
     * 文字宽高
     */
    private int mTextWidth, mTextHeight;

    /**
     * 文本的基线Y坐标
     */
    private int mBaseLineY;

    /**
     *小红点相关
     */
    private int mRedPointCount = 0;
    /**
     * Kept apart from mPaint because the draw helpers change mPaint's color on every pass.
     */
    private Paint mRedPointPaint;
    private int mRedPointColor = Color.parseColor("#ff0000");
    /**
     * Starts in dp and is turned into px in initAttrs before the attribute read, so the XML value,
     * already in px, and the default share one unit.
     */
    private int mRedPointRadius = 4;
    /**
     * 角标与文字的间距
     */
    private int mRedPointMargin;
    /**
     * The text paint; initAttrs and setTextSize set its size, and each clipped pass sets its
     * color.
     */
    private Paint mPaint;

    public ColorTrackView(Context context) {
        this(context, null);
    }

    public ColorTrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        // Converts the defaults to px first so getDimensionPixelSize falls back to them in the
        // same unit; e.g. 16sp at density 2 with normal font scale becomes 32 px.
        mTextSize = sp2px(mTextSize);
        mRedPointRadius = dp2px(mRedPointRadius);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTrackView);

        String text = ta.getString(R.styleable.ColorTrackView_ctv_text);
        if (text != null) {
            mText = text;
        }
        mTextSize = ta.getDimensionPixelSize(R.styleable.ColorTrackView_ctv_text_size, mTextSize);
        mTextUnselectColor = ta.getColor(R.styleable.ColorTrackView_ctv_text_unselect_color, mTextUnselectColor);
        mTextSelectedColor = ta.getColor(R.styleable.ColorTrackView_ctv_text_selected_color, mTextSelectedColor);
        // The attribute value is taken as given, with no clamping.
        mProgress = ta.getFloat(R.styleable.ColorTrackView_ctv_progress, PROGRESS_0);
        mDirection = ta.getInt(R.styleable.ColorTrackView_ctv_direction, mDirection);
        mRedPointColor = ta.getColor(R.styleable.ColorTrackView_ctv_red_point_color, mRedPointColor);
        mRedPointRadius = ta.getDimensionPixelSize(R.styleable.ColorTrackView_ctv_red_point_radius, mRedPointRadius);

        ta.recycle();

        // The dot margin equals the dot diameter. Half of it is added above the text (mTextStartY,
        // mBaseLineY), and the full amount is added to the wrap-content width and height.
        mRedPointMargin = mRedPointRadius * 2;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mTextSize);

        mRedPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPointPaint.setColor(mRedPointColor);
        mRedPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

    }


    private int sp2px(float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                getResources().getDisplayMetrics());
    }

    private int dp2px(float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                getResources().getDisplayMetrics());
    }

    /**
     * Stored as given; onDraw puts the split at start + progress × text width (or height), so
     * values outside 0..1 push it past the text edge. Only a redraw is requested because the size
     * does not depend on progress.
     */
    public void setProgress(float progress) {
        this.mProgress = progress;

        //重绘
        invalidate();
    }

    /**
     * Takes px, since Paint.setTextSize works in px, unlike the sp default in initAttrs. Relayout
     * follows because measureText derives the text size from this paint.
     */
    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
        mPaint.setTextSize(mTextSize);

        requestLayout();
        invalidate();
    }

    /**
     * Relayout is needed because the text width drives both the wrap-content size and the centered
     * mTextStartX.
     */
    public void setText(String text){
        this.mText = text;

        requestLayout();
        invalidate();
    }

    /**
     * 设置控件绘制方向
     * @param direction 方向
     */
    public void setDirection(int direction) {
        this.mDirection = direction;

        invalidate();
    }

    /**
     * 设置未选中颜色
     * @param unselectColor 颜色值
     */
    public void setTextUnselectColor(int unselectColor) {
        this.mTextUnselectColor = unselectColor;

        invalidate();
    }

    /**
     * 设置选中颜色
     * @param selectedColor 颜色值
     */
    public void setTextSelectedColor(int selectedColor) {
        this.mTextSelectedColor = selectedColor;

        invalidate();
    }

    /**
     * onDraw only checks whether the count is above zero; the number itself is never drawn.
     */
    public void setRedPointCount(int redPointCount) {
        this.mRedPointCount = redPointCount;

        requestLayout();
        invalidate();
    }

    public void setRedPointColor(int redPointColor) {
        this.mRedPointColor = redPointColor;
        mRedPointPaint.setColor(redPointColor);

        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //调用测量
        measureText();

        //重写测量逻辑
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);

        //测量后可以调用getWidth或getHeight
        mTextStartX = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        mTextStartX = getPaddingLeft() + mTextStartX / 2 - mTextWidth / 2;
        // The vertical split is measured from this y, the top of the text box.
        mTextStartY = getPaddingTop();
        // Shifted down by half the dot margin, the same shift measureText applies to mBaseLineY,
        // so the vertical split lines up with the drawn glyphs.
        mTextStartY = mTextStartY + mRedPointMargin / 2;
    }

    /**
     * 测量总高度
     * @param heightMeasureSpec 期望高度值
     * @return 最终高度值
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);

        int realSize = 0;

        switch (mode) {
            case MeasureSpec.EXACTLY:
                realSize = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Wrap content is the text height plus vertical padding plus the dot margin. Under
                // AT_MOST it is then capped, e.g. content 40 with a limit of 30 gives 30.
                realSize = mTextHeight;
                realSize = realSize + getPaddingTop() + getPaddingBottom()+mRedPointMargin;
                break;
        }

        if (mode == MeasureSpec.AT_MOST) {
            realSize = Math.min(realSize, size);
        }

        return realSize;
    }

    /**
     * 测量总宽度
     * @param widthMeasureSpec 期望宽度值
     * @return 最终宽度值
     */
    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        int realSize = 0;

        switch (mode) {
            case MeasureSpec.EXACTLY:
                realSize = size;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // Same rule as measureHeight but with the text width, so the dot margin widens the
                // view as well.
                realSize = mTextWidth;
                realSize = realSize + getPaddingLeft() + getPaddingRight()+mRedPointMargin;
                break;
        }

        if (mode == MeasureSpec.AT_MOST) {
            realSize = Math.min(realSize, size);
        }

        return realSize;
    }

    /**
     * 测量文字宽高信息
     */
    private void measureText() {
        //测量文字宽高
        mTextWidth = (int) mPaint.measureText(mText);

        mPaint.getTextBounds(mText, 0, mText.length(), mTextRect);
        mTextHeight = mTextRect.height();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // The height runs from the font top to the descent, rounded up, so it depends only on the
        // text size and not on which glyphs are in the string.
        mTextHeight = (int) Math.ceil(fm.descent - fm.top);
        // This baseline centers the font box (bottom − top) inside mTextHeight: half the height
        // minus half the box, minus top (which is negative) to step from the box top down to the
        // baseline.
        mBaseLineY = (int) (mTextHeight / 2 - ((fm.bottom - fm.top) / 2) - fm.top);
        // Shifts the text down by the top padding and the half margin added on top by measureHeight.
        mBaseLineY = mBaseLineY+mRedPointMargin / 2 + getPaddingTop();
    }

    /**
     * Example for LEFT with start 60, width 80 and progress 0.25: the selected pass clips x 60..80
     * and the unselected pass clips 80..140. RIGHT mirrors this with 1 − progress so the selected
     * strip grows from the right edge. TOP and BOTTOM do the same on y using mTextHeight.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制文字
        if (mDirection == DIRECTION_LEFT) {
            //从左向右进行变色，画进度之前的颜色为选中颜色
            drawHorizontalText(canvas, mTextSelectedColor, mTextStartX, (int) (mTextStartX + (mProgress * mTextWidth)));
            //画进度之后的颜色为未选中颜色
            drawHorizontalText(canvas, mTextUnselectColor, (int) (mTextStartX + (mProgress * mTextWidth)), mTextStartX + mTextWidth);
        } else if (mDirection == DIRECTION_RIGHT) {
            //从右向左进行变色，画进度之前的颜色为选中颜色
            drawHorizontalText(canvas, mTextSelectedColor, (int) (mTextStartX + (1 - mProgress) * mTextWidth), mTextStartX + mTextWidth);
            //画进度之后的颜色为未选中颜色
            drawHorizontalText(canvas, mTextUnselectColor, mTextStartX, (int) (mTextStartX + (1 - mProgress) * mTextWidth));
        } else if (mDirection == DIRECTION_TOP) {
            //从上向下进行变色，画进度之前的颜色为选中颜色
            drawVerticalText(canvas, mTextSelectedColor, mTextStartY, (int) (mTextStartY + (mProgress * mTextHeight)));
            //画进度之后的颜色为未选中颜色
            drawVerticalText(canvas, mTextUnselectColor, (int) (mTextStartY + (mProgress * mTextHeight)), mTextStartY + mTextHeight);
        } else {
            //从下向上进行变色，画进度之前的颜色为选中颜色
            drawVerticalText(canvas, mTextSelectedColor, (int) (mTextStartY + (1 - mProgress) * mTextHeight), mTextStartY + mTextHeight);
            //画进度之后的颜色为未选中颜色
            drawVerticalText(canvas, mTextUnselectColor, mTextStartY, (int) (mTextStartY + (1 - mProgress) * mTextHeight));
        }
        if(mRedPointCount>0){
            // The center sits one radius in from the right edge and from the top, so the dot
            // touches both edges.
            canvas.drawCircle(getMeasuredWidth()-mRedPointRadius,mRedPointRadius,mRedPointRadius,mRedPointPaint);
        }
    }

    /**
     * 绘制水平方向的文本
     * @param canvas 画布
     * @param color  文本颜色
     * @param left   绘制左起始坐标
     * @param right  绘制右结束坐标
     */
    private void drawHorizontalText(Canvas canvas, int color, int left, int right) {
        mPaint.setColor(color);

        //只在裁剪范围内绘制对应的颜色
        canvas.save();
        // The clip spans the full height, so only the x range decides which part of the text gets
        // this color; save/restore keeps this clip from reaching the next pass.
        canvas.clipRect(left, 0, right, getMeasuredHeight());
        // Both passes draw at the same origin, so the two clipped parts join into one continuous
        // string.
        canvas.drawText(mText, mTextStartX, mBaseLineY, mPaint);
        canvas.restore();
    }

    /**
     * 绘制垂直方向的文本
     * @param canvas 画布
     * @param color  文本颜色
     * @param top    绘制上起始坐标
     * @param bottom 绘制下结束坐标
     */
    private void drawVerticalText(Canvas canvas, int color, int top, int bottom) {
        mPaint.setColor(color);

        //只在裁剪范围内绘制对应的颜色
        canvas.save();
        // The clip spans the full width; only the y range between top and bottom is colored by
        // this pass.
        canvas.clipRect(0, top, getMeasuredWidth(), bottom);
        canvas.drawText(mText, mTextStartX, mBaseLineY, mPaint);
        canvas.restore();
    }
}
