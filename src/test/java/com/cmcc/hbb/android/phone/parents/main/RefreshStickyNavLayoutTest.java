/*
 * Checks RefreshStickyNavLayout's pull-to-refresh and its header scrolling inside the inflated
 * fragment_baby layout, laid out at 480×800 px in a plain Activity under a plain Application.
 * setUp records each refresh and every reported scroll position in fields; drag feeds one
 * synthetic finger gesture; the tests assert on what was recorded and on the layout's scroll.
 */
package com.cmcc.hbb.android.phone.parents.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshStickyNavLayoutTest {

    /**
     * The layout under test, found in the inflated layout; each test gets a fresh one from setUp.
     */
    private RefreshStickyNavLayout mLayout;
    /**
     * Every scrollY the layout reports, in order; the last entry is the final position.
     */
    private final List<Integer> mScrolls = new ArrayList<>();
    /**
     * Counts onRefresh calls, so a pull that fires twice would show as 2.
     */
    private int mRefreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The baby tab's layout: its header part over an empty page holder.
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_baby, null);
        mLayout = (RefreshStickyNavLayout) root.findViewById(R.id.stickyNavLayout);
        // The root is never attached to a window, so it is measured and laid out by hand. Without
        // this every height is 0, and topView's height check fails.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        mLayout.setOnRefreshListener(new RefreshStickyNavLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefreshes++;
            }
        });
        mLayout.setOnScrollListener(new RefreshStickyNavLayout.OnScrollListener() {
            @Override
            public void onScrolled(RefreshStickyNavLayout layout, int scrollY) {
                mScrolls.add(scrollY);
            }
        });
    }

    /**
     * ys[0] is ACTION_DOWN, the last is ACTION_UP and the rest are ACTION_MOVE, all at x = 240
     * with event times 100 ms apart. Example: drag(100, 150, 300, 500, 500) is DOWN 100, MOVE 150,
     * 300 and 500, then UP 500.
     */
    private void drag(float... ys) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, down + i * 100, action, 240, ys[i], 0);
            mLayout.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void pullingDownFarEnoughStartsOneRefreshUntilItIsComplete() {
        // A 400 px pull down from y = 100, held at 500 for the release.
        drag(100, 150, 300, 500, 500);

        assertEquals(1, mRefreshes);
        assertTrue(mLayout.isRefreshing());
        // The refresh stays on until setRefreshComplete is called.
        mLayout.setRefreshComplete();
        assertFalse(mLayout.isRefreshing());
    }

    @Test
    public void draggingUpScrollsTheHeaderPartAwayAndNoFurther() {
        int headerPartHeight = mLayout.findViewById(R.id.topView).getHeight();
        assertTrue(headerPartHeight > 0);

        // 1000 px of upward drag, from 700 to -300, far more than the header part's height.
        drag(700, 680, 0, -300, -300);

        // The scroll stops at exactly the header part's height, not at the full drag.
        assertEquals(headerPartHeight, mLayout.getScrollY());
        // The last reported scroll is that same limit, and dragging up never refreshes.
        assertEquals(headerPartHeight, (int) mScrolls.get(mScrolls.size() - 1));
        assertEquals(0, mRefreshes);
    }
}
