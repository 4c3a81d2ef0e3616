/*
 * Checks that UploadListAdapter applies an upload progress event only to the row bound to the same
 * post, not to whatever row now sits where that post used to be. The test shows two failed posts,
 * swaps the data to just the second, and then sends progress for the first. show() attaches the
 * adapter once, then swaps data and forces a layout so the rows exist and can be searched. row()
 * climbs from a matched text view up to the RecyclerView's direct child, which is the item view.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import static com.yunshangyun.parents.host.Phone.find;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The upload manager's list: a post's progress shows only in the row showing that post. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadListAdapterTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, list and
     * adapter.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView list = new RecyclerView(activity);
    private final UploadListAdapter adapter = new UploadListAdapter(activity);

    @Before
    public void setUp() {
        // Runs before every test, so it is done before show() first binds rows.
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    private void show(UploadProgressEvent... rows) {
        // The adapter is attached only on the first call, so later calls rebind the same adapter
        // and its existing views through swapData.
        if (list.getAdapter() == null) {
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            activity.setContentView(list);
        }
        // Each call passes a new resizable list rather than the fixed-size view that Arrays.asList
        // returns.
        adapter.swapData(new ArrayList<>(Arrays.asList(rows)));
        layOut();
    }

    private void layOut() {
        // Robolectric does not lay out views by itself. An exact 1080 by 5000 measure and layout
        // makes the RecyclerView bind rows now.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
    }

    @Test
    public void progressOfARowNoLongerShownLeavesTheRowNowInItsPlace() {
        show(failed(1, "first"), failed(2, "second"));
        // The post with id 2 now sits at position 0, where id 1 was before.
        show(failed(2, "second"));

        UploadProgressEvent progress = failed(1, "first");
        // Status 2 with 50 of 100 differs from the 5 that failed() sets. If this event were
        // applied to the wrong row, that row's status text and delete button would change.
        progress.uploadStatus = 2;
        progress.totalSize = 100;
        progress.totalProgress = 50;
        adapter.changeUploadTips(progress);

        TextView status = (TextView) row("second").findViewById(R.id.tvUploadStatus);
        assertEquals(activity.getString(R.string.list_title_upload_fail), status.getText().toString());
        assertEquals(View.VISIBLE, row("second").findViewById(R.id.tvDelete).getVisibility());
    }

    private View row(String text) {
        // find returns the view holding the text, which may be nested. The loop climbs until the
        // parent is the list itself.
        View shown = find(list, text);
        while (shown.getParent() != list) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    /**
     * Builds a post with uploadStatus 5, the status both rows start with. The content text is how
     * row() later finds the post on screen.
     */
    private static UploadProgressEvent failed(long id, String text) {
        ClassGroupEntity entity = new ClassGroupEntity();
        entity.setContent(text);
        entity.setCreator_id("parent");
        UploadProgressEvent event = new UploadProgressEvent();
        event.processingDBId = id;
        event.uploadStatus = 5;
        event.entity = entity;
        return event;
    }
}
