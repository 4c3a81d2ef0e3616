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

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Vertical layout of a top part (the child with id topView) over a list part (the child after it),
 * with a pull-to-refresh header (TopLoadingView) above both.
 * <p>
 * Dragging up first scrolls the top part out of sight; only then does the list scroll. Dragging
 * down scrolls the list back to its start, then brings the top part back, and once the top part is
 * fully shown, pulls the header into view: released past its height, it starts a refresh until
 * {@link #setRefreshComplete()}.
 * <p>
 * Scroll positions given to {@link OnScrollListener} count from the fully shown top part: 0 is
 * fully shown, the top part's height is fully hidden, negative values are the header pulled out.
 */
public class RefreshStickyNavLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnScrollListener {
        void onScrolled(RefreshStickyNavLayout layout, int scrollY);
    }

    private TopLoadingView mHeaderView;
    private View mTopView;
    private View mContentView;
    private RecyclerView mRecycler;

    private int mHeaderHeight;
    private int mTopViewHeight;
    private boolean mIsRefreshing;
    private boolean mIsFirstLayout = true;

    private OnRefreshListener mOnRefreshListener;
    private OnScrollListener mOnScrollListener;

    private final OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mLastY;
    private float mDownY;
    private boolean mIsDragging;

    public RefreshStickyNavLayout(Context context) {
        this(context, null);
    }

    public RefreshStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTopView = findViewById(R.id.topView);
        if (mTopView == null && getChildCount() > 0) {
            mTopView = getChildAt(0);
        }
        int topIndex = indexOfChild(mTopView);
        if (topIndex >= 0 && topIndex + 1 < getChildCount()) {
            mContentView = getChildAt(topIndex + 1);
        }
        mHeaderView = new TopLoadingView(getContext());
        addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The list part fills the whole layout, so it is all there is once the top part is hidden.
        if (mContentView != null && mContentView.getLayoutParams().height != getMeasuredHeight()) {
            mContentView.getLayoutParams().height = getMeasuredHeight();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int oldHeaderHeight = mHeaderHeight;
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        mTopViewHeight = mTopView == null || mTopView == mHeaderView ? 0 : mTopView.getMeasuredHeight();
        if (mIsFirstLayout) {
            mIsFirstLayout = false;
            scrollTo(0, mHeaderHeight);
        } else if (oldHeaderHeight != mHeaderHeight) {
            scrollTo(0, getScrollY() - oldHeaderHeight + mHeaderHeight);
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * The list whose start decides when a downward drag moves this layout. Without one, the first
     * RecyclerView inside the list part is used.
     */
    public void setRecycler(RecyclerView recycler) {
        mRecycler = recycler;
    }

    /**
     * Ends a refresh: the header stops its animation and slides back out of sight.
     */
    public void setRefreshComplete() {
        mIsRefreshing = false;
        mHeaderView.onPositionChange(0);
        if (getScrollY() < mHeaderHeight) {
            smoothScrollTo(mHeaderHeight);
        }
    }

    /**
     * Ends any refresh and shows the top part fully again.
     */
    public void reset() {
        mIsRefreshing = false;
        mHeaderView.onPositionChange(0);
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(0, mHeaderHeight);
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    /**
     * True once the top part is scrolled fully out of sight.
     */
    public boolean isTopHidden() {
        return getScrollY() >= mHeaderHeight + mTopViewHeight;
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = mHeaderHeight + mTopViewHeight;
        if (y > max) {
            y = max;
        }
        if (y < 0) {
            y = 0;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrolled(this, y - mHeaderHeight);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mIsDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && shouldMoveSelf(dy)) {
                    mIsDragging = true;
                    mLastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Up drags move this layout while the top part shows; down drags move it once the list is at
     * its start (to bring the top part back or pull the header).
     */
    private boolean shouldMoveSelf(float dy) {
        if (dy < 0) {
            return !isTopHidden();
        }
        return !canListScrollUp() && (getScrollY() > mHeaderHeight || mOnRefreshListener != null && !mIsRefreshing);
    }

    private boolean canListScrollUp() {
        RecyclerView recycler = mRecycler != null ? mRecycler : findRecycler(mContentView);
        return recycler != null && recycler.canScrollVertically(-1);
    }

    private RecyclerView findRecycler(View view) {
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
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (!mIsDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mIsDragging = true;
                }
                if (mIsDragging) {
                    moveBy(dy);
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                onRelease((int) mVelocityTracker.getYVelocity());
                recycleVelocityTracker();
                mIsDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRelease(0);
                recycleVelocityTracker();
                mIsDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dy) {
        int scrollY = getScrollY();
        if (scrollY < mHeaderHeight && dy > 0) {
            // Pulling the header out is damped to half the finger's travel.
            dy = dy / 2;
        }
        int target = (int) (scrollY - dy);
        if (mIsRefreshing || mOnRefreshListener == null) {
            target = Math.max(target, mIsRefreshing ? 0 : mHeaderHeight);
        }
        scrollTo(0, target);
        if (!mIsRefreshing && getScrollY() < mHeaderHeight) {
            if (getScrollY() == 0) {
                mHeaderView.onReleaseRefresh();
            } else {
                mHeaderView.onPositionChange(mHeaderHeight == 0 ? 0 : 1f - (float) getScrollY() / mHeaderHeight);
            }
        }
    }

    private void onRelease(int velocityY) {
        int scrollY = getScrollY();
        if (scrollY < mHeaderHeight) {
            if (scrollY == 0 && !mIsRefreshing && mOnRefreshListener != null) {
                mIsRefreshing = true;
                mHeaderView.onRefresh();
                mOnRefreshListener.onRefresh();
            } else if (!mIsRefreshing) {
                smoothScrollTo(mHeaderHeight);
            }
        } else if (Math.abs(velocityY) > mMinFlingVelocity) {
            mScroller.fling(0, scrollY, 0, -velocityY, 0, 0, mHeaderHeight, mHeaderHeight + mTopViewHeight);
            postInvalidate();
        }
    }

    private void smoothScrollTo(int y) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mScroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 250);
        postInvalidate();
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
