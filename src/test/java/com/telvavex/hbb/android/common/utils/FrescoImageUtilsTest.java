/*
 * Checks getDisplayName, the avatar text. Surrounding spaces are trimmed, a Chinese name keeps its
 * last two characters, another name keeps its first two, and null gives an empty string.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FrescoImageUtilsTest {

    @Test
    public void avatarTextKeepsLastTwoChineseCharsOrFirstTwoOthers() {
        // Without the trim, the last two characters would end in the trailing space.
        assertEquals("小明", FrescoImageUtils.getDisplayName(" 张小明 "));
        assertEquals("Al", FrescoImageUtils.getDisplayName("Alice"));
        assertEquals("", FrescoImageUtils.getDisplayName(null));
    }
}
