/*
 * Robolectric test of DefaultRecylerViewHandler set on the RecylerViewRefreshLayout inflated from
 * fragment_message. The list gets 60 rows of 100 px in an 800 px-tall frame. The same downward
 * drag is sent twice: once with the list scrolled 3000 px down and once after it returns to its
 * first row. mRefreshes counts the onRefreshBegin calls each drag caused.
 */
package in.srain.cube.ultra.pulltorefresh.util;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

import in.srain.cube.ultra.pulltorefresh.PtrFrameLayout;
import in.srain.cube.ultra.pulltorefresh.RecylerViewRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultRecylerViewHandlerTest {

    /**
     * Incremented only by the handler's onRefreshBegin override, so it counts the refreshes the
     * pulls started.
     */
    private int mRefreshes;

    /** Pulling a list down refreshes it only when it shows its top; further down the list just scrolls. */
    @Test
    public void aPullRefreshesOnlyAtTheTopOfTheList() {
        // The message screen's layout: the refresh layout around its RecyclerView.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_message, null);
        RecylerViewRefreshLayout refreshLayout = (RecylerViewRefreshLayout) root.findViewById(R.id.recylerViewRefreshLayout);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new RowsAdapter());
        refreshLayout.setPtrHandler(new DefaultRecylerViewHandler(list) {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mRefreshes++;
            }
        });
        layout(refreshLayout);

        // 3000 px down puts row 30 at the top, so the first row is off screen and the pull should
        // only scroll the list.
        list.scrollBy(0, 3000);
        layout(refreshLayout);
        pull(refreshLayout);
        assertEquals(0, mRefreshes);

        // scrollToPosition only asks for a new layout; the layout call after it brings row 0 back
        // to the top before the pull.
        list.scrollToPosition(0);
        layout(refreshLayout);
        pull(refreshLayout);
        assertEquals(1, mRefreshes);
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * Sends one touch gesture straight to the view: down at y 100, moves to 300, 500 and 700 at
     * 10, 20 and 30 ms, and up at 700 after 50 ms, a 600 px downward drag at x 200.
     */
    private static void pull(View view) {
        long time = SystemClock.uptimeMillis();
        float[] ys = { 100, 300, 500, 700 };
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 200, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 200, ys[ys.length - 1], 0));
    }

    private static class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            // 60 rows of 100 px give 6000 px of content, far taller than the 800 px frame, so the
            // list can be moved away from its top.
            return 60;
        }
    }
}
