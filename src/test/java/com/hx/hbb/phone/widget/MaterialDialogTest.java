/*
 * Checks that MaterialDialog's buttons call the listeners given to setPositiveButton and
 * setNegativeButton. The dialog closes only when a listener dismisses it. Each listener counts its
 * clicks in a shared array, so the test can tell which button fired. The shown dialog is found
 * through Robolectric's record of the latest dialog.
 */
package com.hx.hbb.phone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MaterialDialogTest {

    @Test
    public void buttonsCallTheirListenersWhichDecideOnClosing() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final MaterialDialog dialog = new MaterialDialog(activity);
        // Slot 0 counts positive clicks and slot 1 negative ones; an array lets the anonymous
        // listeners change the counts, since captured locals must be effectively final.
        final int[] clicks = new int[2];
        dialog.setMessage("msg")
                .setPositiveButton("ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicks[0]++;
                    }
                })
                .setNegativeButton("cancel", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clicks[1]++;
                        // Only this listener closes the dialog, so whether it closes is left to
                        // listener code.
                        dialog.dismiss();
                    }
                })
                .show();
        Dialog shown = ShadowDialog.getLatestDialog();

        // The positive listener does not dismiss: the dialog stays (a forced update needs this).
        shown.findViewById(R.id.hxbase_md_positive).performClick();
        assertEquals(1, clicks[0]);
        assertTrue(shown.isShowing());
        // The message set before show appears in the message view.
        assertEquals("msg", ((TextView) shown.findViewById(R.id.hxbase_md_message)).getText().toString());

        shown.findViewById(R.id.hxbase_md_negative).performClick();
        assertEquals(1, clicks[1]);
        // The negative click closes the dialog through its listener's own dismiss call.
        assertFalse(shown.isShowing());
    }
}
