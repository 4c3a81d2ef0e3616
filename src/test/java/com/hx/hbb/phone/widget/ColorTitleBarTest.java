/*
 * Checks that ColorTitleBar passes the view id of each clicked item to its one listener. This
 * covers the left item and right items added as text or as a drawable. The clicks are made in
 * order and the ids are collected in a list. The comparison therefore also checks that each click
 * is reported exactly once and in the order it was made.
 */
package com.hx.hbb.phone.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.hx.hbb.phone.widget.model.TitleBarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ColorTitleBarTest {

    @Test
    public void itemClicksReportTheItemIds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ColorTitleBar titleBar = new ColorTitleBar(activity);
        final List<Integer> ids = new ArrayList<>();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                ids.add(id);
            }
        });
        // A text item takes its id as a separate argument, while the drawable item below carries
        // its id inside TitleBarItem; both ways are checked.
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem("save"));
        titleBar.addRightItem(new TitleBarItem(R.id.rightImage, new ColorDrawable(Color.RED)));

        // left_layout is not added here, so the bar already has it in its own views.
        titleBar.findViewById(R.id.left_layout).performClick();
        titleBar.findViewById(R.id.right_layout).performClick();
        titleBar.findViewById(R.id.rightImage).performClick();

        List<Integer> expected = new ArrayList<>();
        expected.add(R.id.left_layout);
        expected.add(R.id.right_layout);
        expected.add(R.id.rightImage);
        // The expected list is built from the same R ids in click order, so a missing, repeated or
        // reordered report fails.
        assertEquals(expected, ids);
    }
}
