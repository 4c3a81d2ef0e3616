/*
 * Checks, under Robolectric with a plain Application, that clicking a star child of a
 * RatingBarView sets the grade to that star's one-based position, and that clicking the same star
 * again resets the grade to 0.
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
public class RatingBarViewTest {

    @Test
    public void tappingTheCurrentGradeClearsIt() {
        RatingBarView bar = new RatingBarView(RuntimeEnvironment.getApplication());

        // Child index 2 is the third star, so the grade read back is the index plus one, which is
        // 3.
        bar.getChildAt(2).performClick();
        assertEquals(3, bar.getGrade());

        // A second click on the star that matches the current grade toggles the grade off instead
        // of keeping 3.
        bar.getChildAt(2).performClick();
        assertEquals(0, bar.getGrade());
    }
}
