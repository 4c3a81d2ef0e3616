/*
 * Builds a horizontal row of star ImageViews at construction from XML attributes. Each star
 * carries a tag from 1 up to the star count, and the grade is the highest filled tag. Tapping a
 * star sets the grade to its tag, or to 0 when the tapped star is the current grade;
 * invalidateGrade then repaints every star and the listener is told. onMeasure ignores the
 * parent's constraints and sizes the row from the star size and count.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBarView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    /*开星图片*/
    private int mSelectImageStart;
    /*关星图片*/
    private int mBgImageStart;
    /*星体ID*/
    private int mStartId;
    /*每个星间隔*/
    private int mPadingRight;
    /*已选中的项*/
    private int mSelectedStart;
    /*星个数*/
    private int mNumStart;
    /*每个星体大小*/
    private int mStartSize;
    /*控件总大小*/
    private int mViewWidth;
    private int mViewHeight;

    private onClickGradeListener clickGradeListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setOrientation(HORIZONTAL);
        initData(attrs);
        initView();
    }

    private void initData(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
        mStartId = 0;
        // Read with getInt, so it is a raw pixel count rather than a dimension.
        mPadingRight = typedArray.getInt(R.styleable.RatingBarView_starPadingRight, 10);
        mNumStart = typedArray.getInt(R.styleable.RatingBarView_starCount, 5);
        mStartSize = (int) typedArray.getDimension(R.styleable.RatingBarView_starImageSize, 100f);
        mBgImageStart = typedArray.getResourceId(R.styleable.RatingBarView_starEmpty, R.drawable.rating_bar_view_bgstart);
        mSelectImageStart = typedArray.getResourceId(R.styleable.RatingBarView_starFill, R.drawable.rating_bar_view_selectstart);
        int ss = typedArray.getInt(R.styleable.RatingBarView_starSelect, 0);
        // Clamps the XML grade into 0..star count, e.g. 7 with 5 stars becomes 5.
        mSelectedStart = ss < 0 ? 0 : ss;
        mSelectedStart = mSelectedStart > mNumStart ? mNumStart : mSelectedStart;
        typedArray.recycle();
    }

    private void initView() {
        for (int i = 0; i < mNumStart; i++) {
            createImageStart();
        }
        // setGrade ignores 0, so a starting grade of 0 leaves every star with the empty image set
        // in createImageStart.
        setGrade(mSelectedStart);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is count × size minus the last star's spacing, e.g. 5 stars of 100 px with 10 px
        // spacing give 490 × 100, whatever the spec.
        mViewWidth = mStartSize * mNumStart - mPadingRight;
        mViewHeight = mStartSize;
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    private void createImageStart() {
        ImageView start = new ImageView(mContext);
        ViewGroup.LayoutParams para;
        // Each star is a square of mStartSize; its right padding forms the gap to the next star.
        para = new ViewGroup.LayoutParams(Math.round(mStartSize), Math.round(mStartSize));
        start.setLayoutParams(para);
        start.setOnClickListener(this);
        start.setPadding(0, 0, mPadingRight, 0);
        start.setTag(++mStartId);
        start.setImageResource(mBgImageStart);
        addView(start);
    }

    @Override
    public void onClick(View v) {
        int as = (int) v.getTag();
        // Tapping the already selected star clears the grade to 0; tapping any other star fills
        // every star up to it.
        mSelectedStart = as == mSelectedStart ? 0 : as;
        invalidateGrade();
        if (clickGradeListener != null) {
            clickGradeListener.onSelectGrade(v, mSelectedStart);
        }
    }

    public void setGrade(int grade) {
        // Out-of-range values, including 0 and negatives, are ignored; resetGrade is the way to
        // empty the row.
        if (grade > 0 && grade <= mNumStart) {
            mSelectedStart = grade;
            invalidateGrade();
        }
    }

    public int getGrade() {
        return mSelectedStart;
    }

    /**
     * A non-clickable star no longer fires its click listener, which freezes the grade.
     */
    public void setEnable(boolean isEnable) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(isEnable);
        }
    }

    public void resetGrade() {
        // −1 is below every tag, so all stars show the empty image, and getGrade then returns −1.
        mSelectedStart = -1;
        invalidateGrade();
    }

    public void clearGrade() {
        mSelectedStart = -1;
        // With no children and a count of 0, later setGrade and invalidateGrade calls do nothing.
        mNumStart = 0;
        mPadingRight = 0;
        mBgImageStart = 0;
        mSelectImageStart = 0;
        mStartSize = 0;
        mStartId = 0;
        removeAllViews();
        requestLayout();
    }

    private void invalidateGrade() {
        int childConut = 1;
        ImageView start;
        // Assumes the first mNumStart children are the stars from createImageStart, in tag order,
        // each holding an Integer tag.
        for (int i = childConut; i <= mNumStart; i++) {
            start = (ImageView) getChildAt(i - childConut);
            int as = (int) start.getTag();
            start.setImageResource(
                    as <= mSelectedStart ? mSelectImageStart : mBgImageStart);
        }
    }

    public void setClickGradeListener(onClickGradeListener clickGradeListener) {
        this.clickGradeListener = clickGradeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public interface onClickGradeListener {
        /**
         * 点击之后
         */
        void onSelectGrade(View view, int grade);
    }
}
