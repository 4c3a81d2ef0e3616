/*
 * Checks that LoadingDialog ignores dismiss when nothing is shown and shows, with or without a
 * message, on a live activity. It must refuse to show once its activity is finishing, and
 * dismissing after the activity is destroyed must leave it not showing without failing.
 */
package com.telvavex.hbb.android.common.widget;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogTest {

    @Test
    public void showsOnlyForALiveScreenAndDismissesSafely() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        LoadingDialog dialog = new LoadingDialog(controller.get());
        dialog.dismiss(); // not showing: nothing happens
        dialog.show("loading");
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());

        // A late request callback on a screen that is closing must not bring the dialog up.
        controller.get().finish();
        // finish only marks the activity as finishing and it is still alive here, so the dialog
        // has to check that state itself to stay hidden.
        dialog.show();
        assertFalse(dialog.isShowing());
        controller.pause().stop().destroy();
        // Dismissing after destroy, when the activity's window is gone, must not throw.
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
