/*
 * Checks that AmountView clamps a value set from code to its upper bound and turns its buttons on
 * or off to match.
 */
package com.hx.hbb.phone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmountViewTest {

    @Test
    public void valueStaysWithinBoundsAndButtonsFollowIt() {
        AmountView view = new AmountView(RuntimeEnvironment.getApplication());
        // Children are taken by position: 0 lowers the value, 1 is the text field and 2 raises the
        // value.
        EditText input = (EditText) view.getChildAt(1);

        // 9 is above the maximum, which here is 5, so the field shows 5 and the raise button is
        // disabled.
        view.setValue(9);
        assertEquals("5", input.getText().toString());
        assertFalse(view.getChildAt(2).isEnabled());

        // One step down from 5 gives 4 and enables the raise button again.
        view.getChildAt(0).performClick();
        assertEquals("4", input.getText().toString());
        assertTrue(view.getChildAt(2).isEnabled());
    }
}
