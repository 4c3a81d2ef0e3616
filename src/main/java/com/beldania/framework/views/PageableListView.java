/*
 * A ListView that asks for the next page when the user stops scrolling near the bottom. onScroll
 * marks whether the last rows are in view, and onScrollStateChanged fires
 * ScrollPageListener.onPage once scrolling goes idle there and shows a spinner footer. The caller
 * brackets each load with loadStart and loadFinished, so isLoading blocks repeat requests. Any
 * OnMyScrollListener also receives every scroll event, since this view takes the list's single
 * OnScrollListener slot.
 */
package com.beldania.framework.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.beldania.framework.utils.DisplayUtils;

public class PageableListView extends ListView {
    private static final String TAG = "PageableListView";
    /**
     * Footer height and spinner size are in dp and are converted to pixels with
     * DisplayUtils.dip2px when the footer is built.
     */
    private static final int FOOTER_HEIGHT = 55;
    private static final int PROGRESS_SIZE = 35;

    private boolean isLoading = false;
    private boolean mLastItemVisible = false;
    private boolean pageable = true;
    private boolean hasAddedFooter = false;
    private View pagerFooter;

    private OnMyScrollListener mScrollListener;
    private ScrollPageListener pageListener;

    public PageableListView(Context context) {
        super(context);
        init();
    }

    public PageableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnMyScrollListener(OnMyScrollListener listener) {
        mScrollListener = listener;
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checked on each state change, so a fling to the bottom triggers a page request
                // only once the list comes to rest.
                if (!isLoading && mLastItemVisible && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    if (pageListener != null && pageable) {
                        pageListener.onPage();
                        // The footer is added after onPage; loadFinished does not remove it, and
                        // only reset or removePageFooterView do.
                        addPageFooterView();
                    }
                }

                if (mScrollListener != null) {
                    mScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (mScrollListener != null) {
                    mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                if (totalItemCount != 0) {
                    // True when the last or second-to-last item is visible. For example, first 10
                    // + visible 9 = 19 >= 20 - 1 with 20 items. The count includes header and
                    // footer views.
                    boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount - 1;
                    // The flag is cleared while loading, and an empty list leaves it unchanged.
                    mLastItemVisible = !isLoading && loadMore ? true : false;
                }
            }
        });
    }

    public void setPagerFooter(View view) {
        pagerFooter = view;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void loadStart() {
        isLoading = true;
    }

    /**
     * Must be called when a page finishes; otherwise isLoading stays true and the view never
     * requests another page.
     */
    public void loadFinished() {
        isLoading = false;
    }

    private View createPageFooterView(Context context) {
        Log.i(TAG, "createPagerFooterView");
        RelativeLayout footer = new RelativeLayout(context);
        AbsListView.LayoutParams layoutParams =
                new AbsListView.LayoutParams(
                        LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, FOOTER_HEIGHT));
        footer.setLayoutParams(layoutParams);

        ProgressBar progressBar = new ProgressBar(context);
        int progressSize = DisplayUtils.dip2px(context, PROGRESS_SIZE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(progressSize, progressSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        footer.addView(progressBar, params);
        return footer;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void reset() {
        // Re-enables paging and drops the footer so the next page request starts fresh.
        pageable = true;
        removePageFooterView();
    }

    public void setPageEnable(boolean enable) {
        pageable = enable;
    }

    public void addPageFooterView() {
        // hasAddedFooter keeps the footer from being added twice, and a view passed to
        // setPagerFooter is used in place of the built spinner.
        if (!hasAddedFooter) {
            hasAddedFooter = true;
            if (pagerFooter == null) {
                pagerFooter = createPageFooterView(getContext());
            }
            addFooterView(pagerFooter);
        }
    }

    public void removePageFooterView() {
        if (hasAddedFooter) {
            hasAddedFooter = false;
            if (pagerFooter != null) {
                removeFooterView(pagerFooter);
            }
        }
    }

    public void setOnScrollPageListener(ScrollPageListener listener) {
        this.pageListener = listener;
    }

    public interface ScrollPageListener {
        public void onPage();
    }


    public interface OnMyScrollListener {
        public void onScrollStateChanged(AbsListView view, int scrollState);

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
