/*
 * Checks that LimitEditText measures text in GBK bytes against a limit given in Chinese
 * characters. With a limit of 2, the budget is 4 bytes. "a中" uses 3 bytes, so the listener reports
 * (4 - 3) / 2 = 0 remaining by integer division. One more Chinese character would need 5 bytes, so
 * the last character is removed again.
 */
package com.beldania.framework.views;

import android.app.Application;
import android.text.Editable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LimitEditTextTest {

    /**
     * This starts at -1, so the first assertion fails if remaindLength is never called.
     */
    private int remaining = -1;

    @Test
    public void typingPastTheGbkByteLimitRemovesTheLastCharacter() {
        LimitEditText editText = new LimitEditText(RuntimeEnvironment.getApplication());
        editText.setLimitMaxLength(2); // two Chinese characters, four GBK bytes
        editText.setMyTextChangedListener(new LimitEditText.MyTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void remaindLength(int length) {
                remaining = length;
            }
        });
        editText.append("a中");
        assertEquals(0, remaining); // (4 - 3) / 2
        // This character would bring the text to 5 bytes, over the 4-byte budget, so the text goes
        // back to "a中".
        editText.append("文");
        assertEquals("a中", editText.getText().toString());
    }
}
