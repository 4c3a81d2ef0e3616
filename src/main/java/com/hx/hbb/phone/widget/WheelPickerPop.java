package com.hx.hbb.phone.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup with a wheel of options from a string array, a cancel and a confirm button.
 * Confirm reports the option under the wheel's centre to {@link OnOptionListener} and closes
 * the popup; cancel or a tap on the dimmed area above closes it without a report.
 */
public class WheelPickerPop {

    private final Context mContext;
    private final String[] mItems;
    private final PopupWindow mPopupWindow;
    private final NumberPicker mPicker;
    private OnOptionListener mOptionListener;

    /**
     * @param context an Activity: the popup is shown over its window
     * @param arrayResId the string array of options
     */
    public WheelPickerPop(Context context, int arrayResId) {
        mContext = context;
        mItems = context.getResources().getStringArray(arrayResId);

        View contentView = LayoutInflater.from(context).inflate(R.layout.hxbase_pop_wheel_picker, null);
        mPicker = (NumberPicker) contentView.findViewById(R.id.hxbase_wheel_picker);
        mPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (mItems.length > 0) {
            mPicker.setDisplayedValues(mItems);
            mPicker.setMinValue(0);
            mPicker.setMaxValue(mItems.length - 1);
        }
        mPicker.setWrapSelectorWheel(false);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);

        contentView.findViewById(R.id.hxbase_wheel_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.hxbase_wheel_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.hxbase_wheel_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mOptionListener != null && mItems.length > 0) {
                    int index = mPicker.getValue();
                    mOptionListener.onOptionPicked(index, mItems[index]);
                }
            }
        });
    }

    /** Turns the wheel to the option equal to the text; other texts leave the wheel as it is. */
    public void setSelectedItem(String item) {
        for (int i = 0; i < mItems.length; i++) {
            if (mItems[i].equals(item)) {
                mPicker.setValue(i);
                return;
            }
        }
    }

    public void show() {
        View anchor = ((Activity) mContext).getWindow().getDecorView();
        mPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOptionListener(OnOptionListener optionListener) {
        mOptionListener = optionListener;
    }

    public interface OnOptionListener {
        void onOptionPicked(int index, String item);
    }
}
