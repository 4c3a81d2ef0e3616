package com.telvavex.hbb.android.common.widget.tabbar.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvavex.hbb.android.common.widget.SquartTextView;
import com.telvavex.hbb.android.common.widget.tabbar.model.TabBarItem;

import java.util.List;

/**
 * The bottom tab bar: one tab (icon over title, with a badge at its top right) per TabBarItem,
 * side by side in equal widths. The selected tab shows its icon and title in their selected
 * state. A tap selects the tab and tells the OnItemClickListener which tab was selected before
 * and which is now (the same id twice when the selected tab is tapped again).
 */
public class TabBarItemGroup extends LinearLayout {

    public interface OnItemClickListener {
        void onClick(int lastSelectedTagId, int currentSelectedTagId);
    }

    private final SparseArray<Tab> mTabs = new SparseArray<>();
    private int mCurrentTagId = -1;
    private OnItemClickListener mOnItemClickListener;

    public TabBarItemGroup(Context context) {
        this(context, null);
    }

    public TabBarItemGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Builds the tabs, in list order; tabs built before are dropped.
     */
    public void setBarItems(List<TabBarItem> items) {
        removeAllViews();
        mTabs.clear();
        for (final TabBarItem item : items) {
            Tab tab = new Tab(getContext(), item);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int last = mCurrentTagId;
                    setCurrentTab(item.tagId);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(last, item.tagId);
                    }
                }
            });
            mTabs.put(item.tagId, tab);
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTagId >= 0) {
            setCurrentTab(mCurrentTagId);
        }
    }

    public void setCurrentTab(int tagId) {
        mCurrentTagId = tagId;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.valueAt(i).setTabSelected(mTabs.keyAt(i) == tagId);
        }
    }

    /**
     * 0 or less hides the tab's badge, 1 shows a plain dot (something new), more shows the count
     * (capped at "99+").
     */
    public void setBadgeValue(int tagId, int value) {
        Tab tab = mTabs.get(tagId);
        if (tab != null) {
            tab.setBadge(value);
        }
    }

    /**
     * Switches the tab's icon to the look of the other state (the selected look on a tab that is
     * not selected, to draw the eye to it) and back on the next call. Selecting a tab resets it.
     */
    public void exchangeTabDrawable(int tagId) {
        Tab tab = mTabs.get(tagId);
        if (tab != null) {
            tab.exchangeIcon();
        }
    }

    private static class Tab extends FrameLayout {
        private final ImageView mIcon;
        private final TextView mTitle;
        private final SquartTextView mBadge;

        Tab(Context context, TabBarItem item) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            mIcon = new ImageView(context);
            mIcon.setImageResource(item.iconRes);
            column.addView(mIcon, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mTitle = new TextView(context);
            mTitle.setText(item.titleRes);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            mTitle.setTextColor(ContextCompat.getColorStateList(context, item.textColorRes));
            column.addView(mTitle, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            mBadge = new SquartTextView(context);
            mBadge.setVisibility(GONE);
            LayoutParams badgeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // Right of the icon's centre, over its top right corner.
            badgeParams.leftMargin = Math.round(14 * density);
            badgeParams.topMargin = Math.round(2 * density);
            addView(mBadge, badgeParams);
        }

        void setTabSelected(boolean selected) {
            mIcon.setSelected(selected);
            mTitle.setSelected(selected);
        }

        void exchangeIcon() {
            mIcon.setSelected(!mIcon.isSelected());
        }

        void setBadge(int value) {
            if (value <= 0) {
                mBadge.setVisibility(GONE);
                return;
            }
            mBadge.setVisibility(VISIBLE);
            if (value == 1) {
                mBadge.setSquartSize(8);
                mBadge.setText("");
            } else {
                mBadge.setSquartSize(16);
                mBadge.setText(value > 99 ? "99+" : String.valueOf(value));
            }
        }
    }
}
