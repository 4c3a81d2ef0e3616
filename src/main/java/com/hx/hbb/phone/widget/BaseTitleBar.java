package com.hx.hbb.phone.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain title bar, usually with the divider that {@link #showDivider()} turns on. Its default
 * style comes from the theme attribute baseTitleBarStyle. See {@link TitleBarLayout} for the
 * items and their ids; clicks go to {@link OnItemClickListener}.
 */
public class BaseTitleBar extends TitleBarLayout {

    private OnItemClickListener mOnItemClickListener;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.baseTitleBarStyle);
    }

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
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
        void onItemClick(BaseTitleBar titleBar, int id);
    }
}
