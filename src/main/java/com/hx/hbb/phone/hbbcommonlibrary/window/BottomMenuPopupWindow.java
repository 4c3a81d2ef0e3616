package com.hx.hbb.phone.hbbcommonlibrary.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hx.hbb.phone.R;
import com.hx.hbb.phone.hbbcommonlibrary.model.BottomMenuItem;

/**
 * Full-screen popup, dimmed, with a menu at the bottom: one action row and a cancel row below
 * it. Only the action reaches {@link OnItemClickListener}; cancel, or a tap on the dimmed area,
 * just closes the popup. The popup closes before the listener runs.
 */
public class BottomMenuPopupWindow extends PopupWindow {

    private final Context mContext;
    private final TextView mOptView;
    private final TextView mCancelView;
    private OnItemClickListener mOnItemClickListener;

    public BottomMenuPopupWindow(Context context) {
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.hxbase_window_bottom_menu, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mOptView = (TextView) contentView.findViewById(R.id.hxbase_menu_opt);
        mCancelView = (TextView) contentView.findViewById(R.id.hxbase_menu_cancel);
        contentView.findViewById(R.id.hxbase_menu_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mOptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        });
    }

    /** Sets the texts and colours of the action row and of the cancel row. */
    public void setMunuItem(BottomMenuItem optItem, BottomMenuItem cancelItem) {
        bind(mOptView, optItem);
        bind(mCancelView, cancelItem);
    }

    private void bind(TextView view, BottomMenuItem item) {
        view.setText(item.getTextResId());
        view.setTextColor(ContextCompat.getColor(mContext, item.getTextColorResId()));
    }

    /** Shows the popup over the window of the given view, menu at the bottom. */
    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
