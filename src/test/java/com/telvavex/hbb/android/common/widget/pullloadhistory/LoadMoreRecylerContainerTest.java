/*
 * Checks that a LoadMoreRecylerContainer wrapping a RecyclerView calls onLoadMore when the list is
 * scrolled up to its oldest entry, but not while the newest entry is on screen. It does not call
 * again until loadMoreFinish(true) reports a finished load with more left, and after
 * loadMoreFinish(false) no further loads happen. The container is measured and laid out by hand at
 * 480 by 500, so scrollBy moves real 100 pixel rows from RowsAdapter.
 */
package com.telvavex.hbb.android.common.widget.pullloadhistory;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreRecylerContainerTest {

    /**
     * container and recyclerView are set by the test and used by layout(). loads counts onLoadMore
     * calls.
     */
    private LoadMoreRecylerContainer container;
    private RecyclerView recyclerView;
    private int loads;

    @Test
    public void scrollingToTheTopLoadsOlderEntriesWhileMoreAreLeft() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        container = new LoadMoreRecylerContainer(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RowsAdapter(20));
        container.addView(recyclerView);
        activity.setContentView(container);
        container.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        // Twenty rows of 100 pixels make 2000 pixels against a 500 pixel window, so at the end the
        // first row is well above the screen.
        recyclerView.scrollToPosition(20); // a chat opens at its newest entry
        layout();
        recyclerView.scrollBy(0, 100);
        assertEquals(0, loads); // the newest entry on screen loads nothing

        // -5000 is more than the 2000 pixels of rows, so the list reaches its top and the load
        // fires once.
        recyclerView.scrollBy(0, -5000);
        assertEquals(1, loads);
        // Down and back up reaches the top again, but the first load has not been finished, so
        // there is no second call.
        recyclerView.scrollBy(0, 300);
        recyclerView.scrollBy(0, -300);
        assertEquals(1, loads); // one load at a time

        // true reports a finished load with more history left, which re-enables the trigger for
        // the next return to the top.
        container.loadMoreFinish(true);
        recyclerView.scrollBy(0, 300);
        recyclerView.scrollBy(0, -300);
        assertEquals(2, loads);

        container.loadMoreFinish(false);
        recyclerView.scrollBy(0, 300);
        recyclerView.scrollBy(0, -300);
        assertEquals(2, loads); // no history left
    }

    /**
     * Exact 480 by 500 specs give the RecyclerView a real size and laid-out rows, which scrollBy
     * needs in order to move.
     */
    private void layout() {
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 500);
    }

    /**
     * Supplies fixed-height rows through the adapter's getCount, onCreateHolder and onBindHolder
     * hooks, so scroll distances are predictable.
     */
    private static class RowsAdapter extends LoadMoreRecylerViewAdapter {
        private final int count;

        RowsAdapter(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Each row is 100 pixels high, so five rows fill the 500 pixel container.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("entry " + position);
        }
    }
}
