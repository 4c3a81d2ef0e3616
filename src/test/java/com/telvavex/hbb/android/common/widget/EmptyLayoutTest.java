/*
 * Checks that EmptyLayout, given a content view, adds its own state view to the content's
 * container parent and swaps visibility between the two. showLoading, showError and showEmpty hide
 * the container and show the state view, and showContent reverses that. It also checks that the
 * error message and button text reach the state's TextView and Button. The error listener must
 * fire only in the error state, and setShowEmptyButton(false) must hide the button in the empty
 * state.
 */
package com.telvavex.hbb.android.common.widget;

import android.app.Activity;
import android.app.Application;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyLayoutTest {

    @Test
    public void statesTakeThePlaceOfTheContentsContainer() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        LinearLayout root = new LinearLayout(activity);
        View header = new View(activity);
        root.addView(header);
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(activity);
        View list = new View(activity);
        refresh.addView(list);
        root.addView(refresh);
        activity.setContentView(root);

        // Construction alone adds the state view to root at index 2, after header and refresh, and
        // leaves it hidden.
        EmptyLayout emptyLayout = new EmptyLayout(activity, list);
        final int[] retries = {0};
        emptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries[0]++;
            }
        });
        // The one-child refresh layout is what gets replaced, right where it was.
        ViewGroup state = (ViewGroup) root.getChildAt(2);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, state.getVisibility());

        emptyLayout.showLoading();
        assertEquals(View.GONE, refresh.getVisibility());
        assertEquals(View.VISIBLE, state.getVisibility());
        // The loading state shows no button.
        assertEquals(View.GONE, find(state, Button.class).getVisibility());

        emptyLayout.setErrorMessage("network down");
        emptyLayout.setErrorButtonText("retry");
        emptyLayout.showError();
        assertEquals("network down", find(state, TextView.class).getText().toString());
        Button button = find(state, Button.class);
        assertEquals("retry", button.getText().toString());
        // In the error state, the click reaches the listener given to setErrorButtonClickListener,
        // counting one retry.
        button.performClick();
        assertEquals(1, retries[0]);

        emptyLayout.setShowEmptyButton(false);
        // The empty state reuses the same Button instance, so the reference taken earlier now
        // shows the empty state's visibility.
        emptyLayout.showEmpty();
        assertEquals(View.GONE, button.getVisibility());
        button.performClick(); // the error listener is not the empty state's
        assertEquals(1, retries[0]);

        emptyLayout.showContent();
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals(View.GONE, state.getVisibility());
        // The header, which sits before the swapped container, keeps index 0 after the states have
        // cycled.
        assertSame(header, root.getChildAt(0));
    }

    /** The first child of exactly this type. */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        // Classes are compared exactly instead of with instanceof because Button extends TextView.
        // A TextView lookup would otherwise return the button.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getClass() == type) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
