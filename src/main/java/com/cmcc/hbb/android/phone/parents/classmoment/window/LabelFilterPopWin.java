/*
 * A focusable popup with one row per filter title. Tapping a row selects it, reports its index and
 * label type to the listener, then closes the popup. The constructor builds rows only up to the
 * shorter of the title array and LABEL_TYPES, so each row index is also a valid LABEL_TYPES index.
 * checkedItem can be called from outside to select an item without a tap, and it reports to the
 * listener either way.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * The class-moment filter: all moments (item 0), notices only (item 1, label_type 2) or the class's
 * moments only (item 2, label_type 1). Checking an item marks it and reports its label type.
 */
public class LabelFilterPopWin extends PopupWindow {
    /** label_type of each item; 0 means every label. */
    public static final int[] LABEL_TYPES = {0, 2, 1};

    private final LinearLayout mItemsLayout;
    private int mCheckedIndex = 0;
    private OnLabelCheckedListener mListener;

    public LabelFilterPopWin(Context context) {
        // The last argument, true, makes the window focusable, so it takes key and touch focus
        // while it is shown.
        super(LayoutInflater.from(context).inflate(R.layout.misc_window_label_filter, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mItemsLayout = (LinearLayout) getContentView().findViewById(R.id.llLabelItems);
        String[] titles = context.getResources().getStringArray(R.array.misc_classgroup_label_filter);
        // The shorter array sets the row count; with four titles, only three rows are built and
        // the fourth title is dropped.
        for (int i = 0; i < titles.length && i < LABEL_TYPES.length; i++) {
            // A final copy of the loop counter, so the click listener below can capture it.
            final int index = i;
            TextView item = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.misc_item_label_filter, mItemsLayout, false);
            item.setText(titles[i]);
            // mCheckedIndex is still 0 here, so only the first row starts selected.
            item.setSelected(i == mCheckedIndex);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedItem(index);
                    dismiss();
                }
            });
            mItemsLayout.addView(item);
        }
    }

    public void setOnLabelCheckedListener(OnLabelCheckedListener listener) {
        mListener = listener;
    }

    /** Checks the item and reports its label type (also when it was checked already). */
    public void checkedItem(int index) {
        // An out-of-range index is ignored: the selection stays as it is and no callback fires.
        if (index < 0 || index >= LABEL_TYPES.length) {
            return;
        }
        mCheckedIndex = index;
        // Child i is row i because the constructor adds rows in index order.
        for (int i = 0; i < mItemsLayout.getChildCount(); i++) {
            mItemsLayout.getChildAt(i).setSelected(i == index);
        }
        if (mListener != null) {
            // The listener is null until one is set, and then only the selection changes. For
            // example, checkedItem(1) reports (1, 2).
            mListener.onLabelChecked(index, LABEL_TYPES[index]);
        }
    }

    public int getCheckedIndex() {
        return mCheckedIndex;
    }

    public interface OnLabelCheckedListener {
        void onLabelChecked(int index, int labelType);
    }
}
