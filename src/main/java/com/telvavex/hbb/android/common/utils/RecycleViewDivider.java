package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavex.hbb.android.common.R;

/**
 * Space between the rows of a vertical list, drawn in one colour. With no height it is a one-pixel
 * line; with a height in dp (e.g. 10) it is a band of that height that sets cards apart. A height
 * of 0 or less also gives the line. No space follows the last row.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context) {
        this(context, 0f);
    }

    public RecycleViewDivider(Context context, float heightDp) {
        if (heightDp > 0) {
            mHeight = ScreenUtils.dip2px(context, heightDp);
            mPaint.setColor(ContextCompat.getColor(context, R.color.common_divider_gap));
        } else {
            mHeight = 1;
            mPaint.setColor(ContextCompat.getColor(context, R.color.common_divider));
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
