package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavex.hbb.android.common.R;

/**
 * One-pixel lines between the cells of a grid (a table of entries): a line right of every cell
 * but those of the last column, and under every row but the last.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE = 1;
    private final Paint mPaint = new Paint();

    public GridDividerDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.common_divider));
        mPaint.setStyle(Paint.Style.FILL);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private static boolean isLastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private static boolean isLastRow(int position, int spanCount, int itemCount) {
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        outRect.set(0, 0,
                isLastColumn(position, spanCount) ? 0 : LINE,
                isLastRow(position, spanCount, state.getItemCount()) ? 0 : LINE);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(position, spanCount)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + LINE,
                        child.getBottom() + LINE, mPaint);
            }
            if (!isLastRow(position, spanCount, state.getItemCount())) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + LINE,
                        child.getBottom() + LINE, mPaint);
            }
        }
    }
}
