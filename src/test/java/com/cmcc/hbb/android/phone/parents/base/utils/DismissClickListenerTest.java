/*
 * Checks that DismissClickListener, given an UpdateManager, sets the manager's updateDialog field
 * to null on a click. It then checks that a second click on the same listener right after the
 * first leaves a newly assigned dialog in place.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.hx.hbb.phone.widget.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DismissClickListenerTest {

    /** The "later" button of the update dialog: a second tap within one second is dropped. */
    @Test
    public void secondClickWithinOneSecondIsDropped() {
        // A fully set-up Activity supplies the context that both UpdateManager and MaterialDialog
        // need.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager manager = new UpdateManager(activity);
        DismissClickListener listener = new DismissClickListener(manager);
        View button = new View(activity);

        manager.updateDialog = new MaterialDialog(activity);
        // The first click on a fresh listener counts, so it dismisses the dialog and clears the
        // field.
        listener.onClick(button);
        assertNull(manager.updateDialog);

        MaterialDialog second = new MaterialDialog(activity);
        manager.updateDialog = second;
        // This click comes straight after the first one, within the same second, so the listener
        // ignores it and the field keeps holding second.
        listener.onClick(button);
        assertSame(second, manager.updateDialog);
    }
}
