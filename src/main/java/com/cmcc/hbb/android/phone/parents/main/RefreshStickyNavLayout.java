/*
 * Turns vertical drags into this layout's own scroll offset, held between minus twice the refresh
 * header height and the header part's height. onInterceptTouchEvent decides when a drag belongs to
 * the layout, and onTouchEvent moves it. On release, settle chooses between a fling, starting a
 * refresh or sliding back. Every position change goes through the clamping scrollTo, which also
 * reports to the scroll listener. Only setRefreshComplete or reset clear mRefreshing, so the owner
 * must call one of them once its refresh work ends.
 */
package com.cmcc.hbb.android.phone.parents.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical layout of a header part (its first child) over a list part (its last child, given the
 * full height of this layout). Dragging up first scrolls the header part away, then the list
 * scrolls; dragging down with the list at its top brings the header part back, and past it pulls
 * out a TopLoadingView that starts a refresh when released far enough. The list checked for "at
 * its top" is the one given to setRecycler, else the first shown RecyclerView in the list part.
 */
public class RefreshStickyNavLayout extends LinearLayout {

    /**
     * Converted to pixels in the constructor: with density 2.0 this gives 60*2.0+0.5 = 120.5,
     * truncated to 120 px.
     */
    private static final int HEADER_HEIGHT_DP = 60;
    private static final int SCROLL_DURATION = 300;

    private final TopLoadingView mHeader;
    private final int mHeaderHeight;
    private View mTop;
    private View mContent;
    private RecyclerView mRecycler;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    /**
     * The point where the current gesture went down; slop and direction are measured from here.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Y of the previous move, so each move scrolls by its own step rather than by the distance
     * since down.
     */
    private float mLastY;
    private boolean mDragging;
    private boolean mHandedToList;
    /**
     * True from startRefresh until setRefreshComplete or reset. While it is set no new pull
     * starts, and a release keeps the header shown.
     */
    private boolean mRefreshing;

    private OnRefreshListener mOnRefreshListener;
    private OnScrollListener mOnScrollListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnScrollListener {
        /**
         * @param scrollY how far the header part is scrolled away (negative while the refresh
         *                header is pulled out)
         */
        void onScrolled(RefreshStickyNavLayout layout, int scrollY);
    }

    public RefreshStickyNavLayout(Context context) {
        this(context, null);
    }

    public RefreshStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mScroller = new OverScroller(context);
        mHeaderHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mHeader = new TopLoadingView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are captured before the refresh header is added, so mTop is the first child
        // from the layout file and mContent the last. With a single child both are the same view,
        // and getMaxScroll gives 0.
        if (getChildCount() > 0) {
            mTop = getChildAt(0);
            mContent = getChildAt(getChildCount() - 1);
        }
        // Laid out above the top edge; it shows only while this layout is scrolled below zero.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        params.topMargin = -mHeaderHeight;
        addView(mHeader, 0, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The list part is remeasured at the full inner height so it fills the view once the
        // header part is scrolled away. For example, a 1000 px layout with 20 px padding at top
        // and bottom gives it 960 px.
        if (mContent != null && mContent != mTop) {
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec);
            height = Math.max(0, height - getPaddingTop() - getPaddingBottom());
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), mContent.getLayoutParams().width);
            mContent.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * The list whose position decides when a downward drag moves this layout.
     */
    public void setRecycler(RecyclerView recyclerView) {
        mRecycler = recyclerView;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Ends a refresh: the refresh header slides back out of sight.
     */
    public void setRefreshComplete() {
        mRefreshing = false;
        mHeader.onPositionChange(0);
        // Only a pulled-out header is slid back; a positive offset, where the header part is
        // partly hidden, is left as it is.
        if (getScrollY() < 0) {
            smoothScrollTo(0);
        }
    }

    /**
     * Back to the first state: header part shown, no refresh running.
     */
    public void reset() {
        mRefreshing = false;
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mHeader.onPositionChange(0);
        scrollTo(0, 0);
    }

    private int getMaxScroll() {
        // How far up the layout may scroll: the header part's full height, or 0 when there is no
        // separate header part.
        return mTop == null || mTop == mContent ? 0 : mTop.getMeasuredHeight();
    }

    private int getMinScroll() {
        // The refresh header can be pulled to twice its own height, e.g. -240 when it is 120 px.
        return -2 * mHeaderHeight;
    }

    private boolean canPull() {
        return mOnRefreshListener != null && !mRefreshing;
    }

    private boolean isListAtTop() {
        // When no RecyclerView is found the list counts as at its top, so a downward drag can
        // still move the layout.
        RecyclerView recyclerView = mRecycler != null && mRecycler.isShown() ? mRecycler : findRecycler(mContent);
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    private static RecyclerView findRecycler(View view) {
        // Invisible and gone subtrees are skipped, so a hidden page's list is never chosen. The
        // search is depth-first and returns the first match.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mDragging = false;
                mHandedToList = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mDownY;
                // A drag is claimed only past the touch slop and when it is more vertical than
                // horizontal, so sideways swipes stay with the children.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(x - mDownX)) {
                    int scrollY = getScrollY();
                    boolean up = dy < 0 && (scrollY < getMaxScroll() || scrollY < 0);
                    // A downward drag is claimed when the list is at its top and either the layout
                    // is already scrolled one way or the other, or a new pull is allowed.
                    boolean down = dy > 0 && isListAtTop() && (scrollY > 0 || scrollY < 0 || canPull());
                    if (up || down) {
                        mDragging = true;
                        mLastY = y;
                        // Returning true sends the following moves to onTouchEvent. mLastY is
                        // reset so the first step starts here, not at the down point.
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = y;
                mLastY = y;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                mLastY = y;
                // Covers gestures that began on this layout itself, where onInterceptTouchEvent
                // never marked the drag.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    int scrollY = getScrollY();
                    if (scrollY < 0 || (scrollY == 0 && dy > 0)) {
                        // Once the header is out it follows the finger both ways, even during a
                        // refresh; starting a pull from 0 needs canPull. A 40 px move down scrolls
                        // by -20, and a 1 px step truncates to 0.
                        if (scrollY < 0 || canPull()) {
                            // Pulling the refresh header out goes at half the finger's speed.
                            scrollBy(0, (int) (-dy / 2));
                            if (!mRefreshing) {
                                updateHeader();
                            }
                        }
                    } else {
                        // scrollTo clamps this, so pushing past the header part's height stops at
                        // getMaxScroll.
                        scrollBy(0, (int) -dy);
                    }
                    // Header part gone and the finger still going up: the list takes the gesture.
                    if (getScrollY() == getMaxScroll() && dy < 0 && !mHandedToList) {
                        // The synthetic down restarts touch dispatch as for a new touch: the
                        // intercept path resets the drag state, and the list under the finger can
                        // take the rest of the gesture.
                        mHandedToList = true;
                        mDragging = false;
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        dispatchTouchEvent(down);
                        down.recycle();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is in px per second, capped at the system's maximum fling speed.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                settle(velocityY);
                recycleVelocityTracker();
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                settle(0);
                recycleVelocityTracker();
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void settle(int velocityY) {
        int scrollY = getScrollY();
        // Released with the refresh header out, taking a 120 px header: a release at -130 starts a
        // refresh, and one at -100 slides back to 0. A running refresh just returns to -120.
        if (scrollY < 0) {
            if (mRefreshing) {
                smoothScrollTo(-mHeaderHeight);
            } else if (-scrollY >= mHeaderHeight && canPull()) {
                startRefresh();
            } else {
                mHeader.onPositionChange(0);
                smoothScrollTo(0);
            }
        } else if (Math.abs(velocityY) > mMinFlingVelocity) {
            // The fling runs opposite to the finger's velocity and is bounded to 0..getMaxScroll,
            // so it never pulls out the refresh header.
            mScroller.fling(0, scrollY, 0, -velocityY, 0, 0, 0, getMaxScroll());
            postInvalidateOnAnimation();
        }
    }

    private void startRefresh() {
        // The flag is set before the callback, so isRefreshing is already true and a new pull is
        // refused while the listener runs.
        mRefreshing = true;
        mHeader.onRefresh();
        smoothScrollTo(-mHeaderHeight);
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    private void updateHeader() {
        int pulled = -getScrollY();
        // At or past the header height the header shows its release state. Below that it shows
        // progress, e.g. 60 of 120 px gives 0.5.
        if (pulled >= mHeaderHeight) {
            mHeader.onReleaseRefresh();
        } else {
            mHeader.onPositionChange(Math.max(0, pulled) / (float) mHeaderHeight);
        }
    }

    private void smoothScrollTo(int y) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), SCROLL_DURATION);
        postInvalidateOnAnimation();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every move, including scrollBy and the scroller's steps, is clamped here, and x is
        // forced to 0. For example, with a 300 px header part and a 120 px refresh header, y = 500
        // gives 300 and y = -400 gives -240.
        int target = Math.max(getMinScroll(), Math.min(getMaxScroll(), y));
        if (target != getScrollY()) {
            super.scrollTo(0, target);
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrolled(this, target);
            }
        }
    }
}
