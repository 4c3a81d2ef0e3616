package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps the RecyclerView of a history list, whose oldest entries come first: when the list is
 * scrolled to its top it asks the LoadMoreRecylerHandler for older entries, one load at a time,
 * for as long as the last load said that more are left. The header that a
 * LoadMoreRecylerViewAdapter of this package puts above the entries shows the state (loading,
 * tap to load, nothing more).
 * The load state and the header are those of the load-more container of
 * in.srain.cube.ultra.loadmore, which this one drives from the top instead of the end: a load
 * starts as that container's "tap to load more" would start it.
 */
public class LoadMoreRecylerContainer extends in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer {

    private RecyclerView mRecyclerView;

    public LoadMoreRecylerContainer(Context context) {
        this(context, null);
    }

    public LoadMoreRecylerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // History may be there until a load says otherwise. Waiting for a tap also keeps the base
        // container from loading when the newest (last) entry shows.
        waitLoadMore();
    }

    public void setLoadMoreHandler(LoadMoreRecylerHandler handler) {
        super.setLoadMoreHandler(handler);
    }

    /**
     * Ends a load; hasMore lets the next scroll to the top load again.
     */
    public void loadMoreFinish(boolean hasMore) {
        if (hasMore) {
            waitLoadMore();
        } else {
            loadMoreFinish(false, false);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchTop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchTop();
    }

    private void watchTop() {
        if (mRecyclerView != null) {
            return;
        }
        mRecyclerView = findRecyclerView(this);
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a scroll towards older entries; a list that fills up does not load.
                if (dy < 0 && isTopShown()) {
                    requestLoad();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isTopShown()
                        && recyclerView.canScrollVertically(1)) {
                    requestLoad();
                }
            }
        });
    }

    /**
     * Starts a load if one may start (none running, more left, a handler set), the way a tap on
     * the waiting header starts it.
     */
    private void requestLoad() {
        getFooterView().performClick();
    }

    /**
     * True when the header or the first entry is laid out on screen.
     */
    private boolean isTopShown() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return false;
        }
        int firstShown = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            int position = mRecyclerView.getChildAdapterPosition(layoutManager.getChildAt(i));
            if (position >= 0) {
                firstShown = Math.min(firstShown, position);
            }
        }
        return firstShown <= 1;
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
