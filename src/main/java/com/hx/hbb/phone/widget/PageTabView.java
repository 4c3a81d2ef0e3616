package com.hx.hbb.phone.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs. Each child view is a tab; app:ptv_titles (a string array) adds a text tab per
 * title before the children from XML. The selected tab is marked with setSelected(true), so
 * selectors on state_selected show it. A tap selects the tab and reports its index, also when
 * it is already selected: some screens use the tabs as actions (tab 0 "create baby", tab 1
 * "invite code") and a pager only sets the page it already shows.
 */
public class PageTabView extends LinearLayout {

    private int mSelectedIndex;
    private OnTabChangedListener mOnTabChangedListener;

    public PageTabView(Context context) {
        this(context, null);
    }

    public PageTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageTabView, defStyleAttr, 0);
        mSelectedIndex = a.getInt(R.styleable.PageTabView_ptv_selected_index, 0);
        CharSequence[] titles = a.getTextArray(R.styleable.PageTabView_ptv_titles);
        a.recycle();
        if (titles != null) {
            ColorStateList colors = new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{ContextCompat.getColor(context, R.color.hxbase_pagetab_text_selected),
                            ContextCompat.getColor(context, R.color.hxbase_pagetab_text_normal)});
            for (CharSequence title : titles) {
                TextView tab = new TextView(context);
                tab.setText(title);
                tab.setGravity(Gravity.CENTER);
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tab.setTextColor(colors);
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        final int index = indexOfChild(child);
        child.setSelected(index == mSelectedIndex);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = indexOfChild(v);
                setSelectedIndex(clicked);
                if (mOnTabChangedListener != null) {
                    mOnTabChangedListener.onChanged(clicked);
                }
            }
        });
    }

    private void setSelectedIndex(int index) {
        mSelectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        mOnTabChangedListener = onTabChangedListener;
    }

    public interface OnTabChangedListener {
        void onChanged(int index);
    }
}
