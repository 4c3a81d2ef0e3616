package in.srain.cube.ultra.loadmore.recylerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the RecyclerView of a load-more list (found among its children when inflated). When the
 * list is scrolled to its last row it asks the LoadMoreRecylerHandler for the next page, one load
 * at a time, and shows the state in the footer that a LoadMoreRecylerViewAdapter adds.
 * Nothing is loaded before a page has said that more follow (loadMoreFinish(..., true) or
 * waitLoadMore).
 */
public class LoadMoreRecylerContainer extends FrameLayout implements LoadMoreContainerRecyler {

    private RecyclerView mRecyclerView;
    private LoadMoreDefaultFooterView mFooterView;
    private LoadMoreRecylerHandler mLoadMoreHandler;

    private boolean mIsLoading;
    private boolean mHasMore;
    /** After waitLoadMore or an error the next page waits for a tap on the footer. */
    private boolean mWaitForTap;

    public LoadMoreRecylerContainer(Context context) {
        this(context, null);
    }

    public LoadMoreRecylerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = new LoadMoreDefaultFooterView(context);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWaitForTap) {
                    tryToLoadMore();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchRecyclerView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // For a container built in code, whose children came after it.
        watchRecyclerView();
    }

    private void watchRecyclerView() {
        if (mRecyclerView != null) {
            return;
        }
        mRecyclerView = findRecyclerView(this);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    onScrollChanged();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        onScrollChanged();
                    }
                }
            });
        }
    }

    public LoadMoreDefaultFooterView getFooterView() {
        return mFooterView;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreRecylerHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mIsLoading = false;
        mWaitForTap = false;
        mHasMore = hasMore;
        mFooterView.showLoadFinish(emptyResult, hasMore);
    }

    @Override
    public void waitLoadMore() {
        mIsLoading = false;
        mHasMore = true;
        mWaitForTap = true;
        mFooterView.showWaitToLoadMore();
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mIsLoading = false;
        mWaitForTap = true;
        mFooterView.showLoadError(errorMessage);
    }

    private void onScrollChanged() {
        if (!mWaitForTap && isLastRowShown()) {
            tryToLoadMore();
        }
    }

    private void tryToLoadMore() {
        if (mIsLoading || !mHasMore || mLoadMoreHandler == null) {
            return;
        }
        mIsLoading = true;
        mWaitForTap = false;
        mFooterView.showLoading();
        mLoadMoreHandler.onLoadMore(this);
    }

    /**
     * True when the last row before the footer (or the footer) is laid out on screen.
     */
    private boolean isLastRowShown() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (adapter == null || layoutManager == null) {
            return false;
        }
        int lastRow = adapter.getItemCount() - 1;
        if (adapter instanceof LoadMoreRecylerViewAdapter) {
            lastRow--;
        }
        int lastShown = -1;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            lastShown = Math.max(lastShown, mRecyclerView.getChildAdapterPosition(layoutManager.getChildAt(i)));
        }
        return lastShown >= 0 && lastShown >= lastRow;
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
