/*
 * Checks that ConstraintEmojiEditText undoes an edit that adds an emoji and keeps edits without
 * one.
 */
package com.hx.hbb.phone.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConstraintEmojiEditTextTest {

    @Test
    public void typedEmojiIsRolledBackAndOtherTextKept() {
        ConstraintEmojiEditText edit = new ConstraintEmojiEditText(RuntimeEnvironment.getApplication());
        edit.setText("你好");

        // The surrogate pair is one emoji; the plain "a" added in the same edit is rolled back
        // with it, leaving the earlier text.
        edit.getText().append("a\uD83D\uDE00");
        assertEquals("你好", edit.getText().toString());

        // A full-width punctuation mark is not treated as an emoji, so it stays.
        edit.getText().append("！");
        assertEquals("你好！", edit.getText().toString());
    }
}
