package com.hx.hbb.phone.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Title bar whose background can be swapped at run time ({@link #setBackgroundBg}, for a bar
 * that fades in over scrolling content). See {@link TitleBarLayout} for the items and their ids;
 * clicks go to {@link OnItemClickListener}.
 */
public class ColorTitleBar extends TitleBarLayout {

    private OnItemClickListener mOnItemClickListener;

    public ColorTitleBar(Context context) {
        this(context, null);
    }

    public ColorTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    void onItemClicked(int id) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, id);
        }
    }

    public interface OnItemClickListener {
        /**
         * @param id the id of the clicked item, for example R.id.left_layout for the back arrow
         */
        void onItemClick(ColorTitleBar titleBar, int id);
    }
}
