/*
 * Lays out a set of CheckBox cells, one per string given to addInfos, as rows that wrap when the
 * next cell would pass the view's measured width, and tracks which cells are selected in either
 * single or multi mode. addInfos rebuilds every child and requests layout. onMeasure splits the
 * cells into rows and stores a RowMsg (cell count and horizontal step) per row in mRowMsgs.
 * onLayout walks the same children against that list, so it depends on onMeasure having run first.
 * Clicks go through changeSelectState, which restyles the cells and notifies whichever listener is
 * set.
 */
package com.hx.hbb.phone.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.hx.hbb.phone.R;

import java.util.ArrayList;
import java.util.List;

public class TextGradeView extends ViewGroup implements View.OnClickListener {
    private Context mContext;
    private List<String> mInfos;
    /**
     * 1-based tags of the checked cells in multi mode, rebuilt from scratch on every click.
     */
    private List<Integer> mMultis;
    private int mNumTextGride;
    private List<RowMsg> mRowMsgs;
    private int mTextSize;
    private int mRowHeight;
    /**
     * -1 means cells in a row are spread evenly across the full width; any other value is used as
     * a fixed gap in pixels.
     */
    private int mFixedSpacing;
    /**
     * Holds the cell selected in single mode; reset to null when that cell is clicked again.
     */
    private boolean mIsSigleSelect;
    private View proClickView = null;
    /**
     * Number of placeholder characters in the extra trailing child; above zero, every cell is
     * widened to the widest child.
     */
    private int mSigleTextNum;

    public TextGradeView(Context context) {
        this(context, null);
    }

    public TextGradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextGradeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initData(attrs);
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base call sets the measured width used for row wrapping; the height is replaced
        // below by the summed row heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mRowMsgs.clear();
        int widthMeasure = getMeasuredWidth();
        int numGrade = 0;
        int maxHeight = 0;
        int maxWidth = 0;
        int sigleWidth = 0;
        // Widest child, including the trailing placeholder, used as a common width
        if (mNumTextGride > 0) {
            // The extra child at index mNumTextGride is measured too, so the placeholder text sets
            // a floor on the common width.
            for (int i = 0; i < mNumTextGride + 1; i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (child.getMeasuredWidth() > sigleWidth)
                    sigleWidth = child.getMeasuredWidth();
            }
        }
        for (int i = 0; i < mNumTextGride; i++) {
            if (mSigleTextNum > 0) {
                View child = getChildAt(i);
                ((CheckBox) child).setWidth(sigleWidth);
                measureChild(child, sigleWidth, child.getMeasuredHeight());
            }
        }
        // Split children into rows and compute the spacing of each row
        for (int i = 0; i < mNumTextGride; i++) {
            View child = getChildAt(i);
            Log.e("TAG", child.getMeasuredWidth() + ", "
                    + child.getMeasuredHeight());
            int childWidth = child.getMeasuredWidth();
            int lineWidth = maxWidth + childWidth
                    + (mFixedSpacing == -1 ? 0 : mFixedSpacing);
            // Only the very first child has numGrade == 0, so it is accepted onto the first row
            // even if it alone is wider than the view.
            if (lineWidth <= widthMeasure || numGrade == 0) {
                maxWidth += child.getMeasuredWidth()
                        + (mFixedSpacing == -1 ? 0 : mFixedSpacing);
                numGrade++;
            } else {
                // The child does not fit, so the current row is closed. Example with width 300,
                // spacing -1 and three 80-wide cells: maxWidth is 240, so step is (300 - 240) / 2
                // = 30. A fourth 80-wide cell gives 320 > 300 and starts a new row.
                RowMsg rowMsg = new RowMsg();
                rowMsg.step = mFixedSpacing == -1 ? (numGrade - 1) == 0 ? 0
                        : (widthMeasure - maxWidth) / (numGrade - 1)
                        : mFixedSpacing;
                rowMsg.numGrade = numGrade;
                // The closed row's height is taken from the child that starts the next row, plus
                // the row gap.
                maxHeight += child.getMeasuredHeight() + mRowHeight;
                maxWidth = child.getMeasuredWidth();
                numGrade = 1;
                mRowMsgs.add(rowMsg);
            }
            // The last child always closes the final row, which may hold only this child if it
            // wrapped just above; a one-cell row gets step 0.
            if (i == mNumTextGride - 1) {
                maxHeight += child.getMeasuredHeight();
                RowMsg rowMsg = new RowMsg();
                rowMsg.numGrade = numGrade;
                rowMsg.step = mFixedSpacing == -1 ? (numGrade - 1) == 0 ? 0
                        : (widthMeasure - maxWidth) / (numGrade - 1)
                        : mFixedSpacing;
                mRowMsgs.add(rowMsg);
            }
        }
        // With no cells, mRowMsgs stays empty and the height is 0.
        setMeasuredDimension(widthMeasure, maxHeight);
        Log.e("TAG", "height = " + maxHeight);
        Log.e("TAG", "widthMeasure = " + widthMeasure);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxL = 0;
        int maxT = 0;
        int countRow = 0;
        int rowIndex = 0;
        // Only the first mNumTextGride children are placed; the placeholder child is measured but
        // never laid out.
        for (int i = 0; i < mNumTextGride; i++) {
            View child = getChildAt(i);
            RowMsg rowMsg = mRowMsgs.get(rowIndex);
            if (rowMsg != null) {
                // Once this row's cell count from onMeasure is used up, the cursor moves to the
                // start of the next row, one child height plus mRowHeight lower.
                if (countRow >= rowMsg.numGrade) {
                    maxL = 0;
                    maxT += child.getMeasuredHeight() + mRowHeight;
                    rowIndex++;
                    countRow = 0;
                    rowMsg = mRowMsgs.get(rowIndex);
                }
                child.layout(maxL, maxT,
                        maxL + child.getMeasuredWidth(), maxT + child.getMeasuredHeight());
                maxL += child.getMeasuredWidth() + rowMsg.step;
            }
            countRow++;
        }
    }

    private void initData(AttributeSet attrs) {
        mNumTextGride = 0;
        mInfos = new ArrayList<String>();
        mMultis = new ArrayList<Integer>();
        mRowMsgs = new ArrayList<TextGradeView.RowMsg>();
        mTextSize = 14;
        mRowHeight = 10;
        mSigleTextNum = 0;
        mIsSigleSelect = false;
        mFixedSpacing = -1;
    }

    private void initView() {
    }

    private void createTextGrade() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSigleTextNum; i++) {
            sb.append("占");
        }
        String ws = sb.toString();
        // One extra child holding placeholder text sets the minimum cell width
        for (int i = 0; i < mNumTextGride + 1; i++) {
            CheckBox textView = new CheckBox(mContext);
            textView.setGravity(Gravity.CENTER);
            // A transparent button drawable hides the check mark, so the selector background alone
            // shows the checked state.
            textView.setButtonDrawable(new ColorDrawable(0));
            textView.setBackgroundResource(R.drawable.bg_textgradeview_selector);
            textView.setTag(i + 1);
            textView.setText(i < mNumTextGride ? mInfos.get(i) : ws);
            textView.setTextSize(mTextSize);
            textView.setTextColor(mContext.getResources().getColor(R.color.yellow_ff8));
            textView.setOnClickListener(this);
            addView(textView);
        }
    }

    class RowMsg {
        public int numGrade;
        public int step;
    }

    @Override
    public void onClick(View v) {
        changeSelectState(v);
    }

    /**
     * For a click, CheckBox has already toggled its own checked state before this runs, so multi
     * mode reads the new state directly. In single mode, clicking the selected cell again clears
     * every cell and reports index 0. Any other cell becomes the only checked one, and its tag is
     * reported.
     */
    private void changeSelectState(View v) {
        if (mIsSigleSelect) {
            if (proClickView != null && proClickView.equals(v)) {
                for (int i = 0; i < mNumTextGride; i++) {
                    View child = getChildAt(i);
                	((CheckBox) child).setChecked(false);
                    ((CheckBox) child).setTextColor(mContext
                            .getResources().getColor(R.color.yellow_ff8));
                }
                if (clickSigleTextGradeListener != null) {
                    clickSigleTextGradeListener.clickSigleTextGrade(v, 0);
                }
                proClickView = null;
            } else {
                proClickView = v;
                for (int i = 0; i < mNumTextGride; i++) {
                    View child = getChildAt(i);
                    ((CheckBox) child).setChecked(v.equals(child) ? true : false);
                    ((CheckBox) child).setTextColor(v.equals(child) ? Color.WHITE
                            : mContext.getResources().getColor(R.color.yellow_ff8));
                }
                if (clickSigleTextGradeListener != null) {
                    clickSigleTextGradeListener.clickSigleTextGrade(v,
                            (Integer) v.getTag());
                }
            }
        } else {
            // The list is rebuilt on each change rather than updated, so it always matches the
            // current checked cells.
            mMultis.clear();
            for (int i = 0; i < mNumTextGride; i++) {
                View child = getChildAt(i);
                if (((CheckBox) child).isChecked()) {
                	mMultis.add((Integer) child.getTag());
                	((CheckBox) child).setTextColor(Color.WHITE);
                } else {
                	((CheckBox) child).setTextColor(mContext
                            .getResources().getColor(R.color.yellow_ff8));
                }
            }
            if (clickMultiTextGradeListener != null) {
                clickMultiTextGradeListener.checkMultiTextGrade(mMultis);
            }
        }
    }

    public void setSelect(int n) {
        // n is 1-based. In single mode, if the cell is already the selected one, changeSelectState
        // treats this as a second click and clears the selection.
        if (n > 0 && n <= mNumTextGride) {
            ((CheckBox) getChildAt(n - 1)).setChecked(true);
            changeSelectState(getChildAt(n - 1));
            refreshDrawableState();
        }
    }

    /**
     * In single mode, the clear only happens when n is the selected cell, which makes
     * changeSelectState clear all cells and report index 0.
     */
    public void setClearSelect(int n) {
        if (n > 0 && n <= mNumTextGride
                && (!mIsSigleSelect || getChildAt(n - 1).equals(proClickView))) {
            ((CheckBox) getChildAt(n - 1)).setChecked(false);
            changeSelectState(getChildAt(n - 1));
            refreshDrawableState();
        }
    }

    public void addInfos(List<String> infos, boolean isClear) {
        // Every CheckBox is recreated, so all checked states and text colors return to unselected.
        removeAllViews();
        if (isClear) {
            mInfos.clear();
        }
        mInfos.addAll(infos);
        mNumTextGride = mInfos.size();
        createTextGrade();
        requestLayout();
        refreshDrawableState();
    }

    public void setGradeTextSize(int size) {
        mTextSize = size;
        // A copy is passed because addInfos clears mInfos before adding; passing mInfos itself
        // would leave the list empty. The other setters below rebuild the same way, so changing
        // any setting drops the current selection.
        List<String> infos = new ArrayList<String>();
        infos.addAll(mInfos);
        addInfos(infos, true);
    }

    public void setFixedSpacing(int fixedSpacing) {
        mFixedSpacing = fixedSpacing;
        List<String> infos = new ArrayList<String>();
        infos.addAll(mInfos);
        addInfos(infos, true);
    }

    public void setSigleTextNum(int sigleTextNum) {
        mSigleTextNum = sigleTextNum;
        List<String> infos = new ArrayList<String>();
        infos.addAll(mInfos);
        addInfos(infos, true);
    }

    public void setSelectMode(boolean isSigleSelect) {
        mIsSigleSelect = isSigleSelect;
        List<String> infos = new ArrayList<String>();
        infos.addAll(mInfos);
        addInfos(infos, true);
    }

    public void setRowHeight(int rowHeight) {
        mRowHeight = rowHeight;
        List<String> infos = new ArrayList<String>();
        infos.addAll(mInfos);
        addInfos(infos, true);
    }

    public void setEnable(boolean isEnable) {
        // getChildCount includes the placeholder child, so it is toggled as well.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(isEnable);
        }
    }

    private onClickSigleTextGradeListener clickSigleTextGradeListener;
    private onClickMultiTextGradeListener clickMultiTextGradeListener;

    public interface onClickSigleTextGradeListener {
        public void clickSigleTextGrade(View v, int index);
    }

    public interface onClickMultiTextGradeListener {
        public void checkMultiTextGrade(List<Integer> Indexs);
    }

    public void setClickSigleTextGradeListener(
            onClickSigleTextGradeListener clickSigleTextGradeListener) {
        this.clickSigleTextGradeListener = clickSigleTextGradeListener;
    }

    public void setClickMultiTextGradeListener(
            onClickMultiTextGradeListener clickMultiTextGradeListener) {
        this.clickMultiTextGradeListener = clickMultiTextGradeListener;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams read from their attributes.
        LayoutParams mParams = new MarginLayoutParams(getContext(), attrs);
        return mParams;
    }
}
