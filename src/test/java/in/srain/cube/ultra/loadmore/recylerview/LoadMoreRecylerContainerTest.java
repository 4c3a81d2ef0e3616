/*
 * Robolectric tests of LoadMoreRecylerContainer holding a RecyclerView of 20 rows, each 100 px
 * tall, in a 480 by 500 px layout. setUp wires a handler that only counts onLoadMore calls in
 * loads. Each test then drives the container with scrollBy, its loadMoreFinish, waitLoadMore and
 * loadMoreError calls or a footer click. It checks that count and the text the footer shows.
 */
package in.srain.cube.ultra.loadmore.recylerview;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.srain.cube.ultra.loadmore.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadMoreRecylerContainerTest {

    private Activity activity;
    private LoadMoreRecylerContainer container;
    private RecyclerView recyclerView;
    /**
     * Number of onLoadMore calls; JUnit builds a new test instance for each test, so every test
     * starts at 0.
     */
    private int loads;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        container = new LoadMoreRecylerContainer(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 20 rows of 100 px make 2000 px of content in a 500 px container, leaving 1500 px to
        // scroll before the list's end.
        recyclerView.setAdapter(new RowsAdapter(20));
        container.addView(recyclerView);
        activity.setContentView(container);
        container.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler c) {
                loads++;
            }
        });
        // Gives the container and list real sizes before any test scrolls; a list that was never
        // laid out has no child rows, so scrollBy would not move it.
        layout();
    }

    @Test
    public void loadsOncePerPageWhenScrolledToTheEnd() {
        assertEquals(0, loads); // nothing before a page said more follow
        // Reports a page done with more to follow; the footer text is expected to be hidden in
        // that state.
        container.loadMoreFinish(false, true);
        assertNull(footerText()); // the footer steps aside while more follow
        // 100 px down still leaves about 1400 px before the end, so no load fires yet.
        recyclerView.scrollBy(0, 100);
        assertEquals(0, loads); // not at the end yet
        // 5000 px is more than the remaining range, so RecyclerView stops at the end, which fires
        // the single load and shows the loading text.
        recyclerView.scrollBy(0, 5000);
        assertEquals(1, loads);
        assertEquals(text(R.string.cube_views_load_more_loading), footerText());
        // Leaving the end and reaching it again while the first load has had no finish call must
        // not start a second load.
        recyclerView.scrollBy(0, -100);
        recyclerView.scrollBy(0, 100);
        assertEquals(1, loads); // still loading the first
    }

    @Test
    public void noMoreStopsLoadingAndSaysSo() {
        container.loadMoreFinish(false, true);
        // A second finish call now says no more follow, which should switch the footer to its
        // no-more text and stop scrolling from loading.
        container.loadMoreFinish(false, false);
        assertEquals(text(R.string.cube_views_load_more_loaded_no_more), footerText());
        recyclerView.scrollBy(0, 5000);
        assertEquals(0, loads);
    }

    @Test
    public void waitAndErrorLoadOnlyOnFooterTap() {
        // In the wait state, reaching the end loads nothing; only a footer click does.
        container.waitLoadMore();
        recyclerView.scrollBy(0, 5000);
        assertEquals(0, loads);
        assertEquals(text(R.string.cube_views_load_more_click_to_load_more), footerText());
        container.getFooterView().performClick();
        assertEquals(1, loads);

        // After an error the footer again waits for a click, so scrolling back to the end below
        // leaves the count at 1.
        container.loadMoreError(0, "");
        assertEquals(text(R.string.cube_views_load_more_error), footerText());
        recyclerView.scrollBy(0, -100);
        recyclerView.scrollBy(0, 100);
        assertEquals(1, loads);
        container.getFooterView().performClick();
        assertEquals(2, loads);
    }

    private void layout() {
        // EXACTLY specs fix the container at 480 by 500 px whatever its content asks for.
        container.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 480, 500);
    }

    private String text(int id) {
        return activity.getString(id);
    }

    private String footerText() {
        TextView text = (TextView) container.getFooterView().findViewById(R.id.loading_text);
        // Climbs from the text view up to the footer without checking the footer itself; a hidden
        // text view or any hidden parent on that path means the text is not shown, reported as
        // null.
        for (View v = text; v != container.getFooterView(); v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return null;
            }
        }
        return text.getText().toString();
    }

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
            // A fixed 100 px row height makes the scroll distances in the tests add up exactly.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }
    }
}
