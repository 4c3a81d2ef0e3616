/*
 * Checks that StringUtils.isEmpty treats the placeholders "null" and "[]" and a single space as
 * empty but two spaces as not empty. It also checks that isFilePath accepts a local path and
 * rejects an https URL and the "null" placeholder.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringUtilsTest {

    @Test
    public void serverPlaceholdersCountAsEmptyAndOnlyNonHttpPathsAreFiles() {
        assertTrue(StringUtils.isEmpty("null"));
        assertTrue(StringUtils.isEmpty("[]"));
        assertTrue(StringUtils.isEmpty(" "));
        // One space counts as empty but two do not, so the check cannot be trimming. Trimmed, two
        // spaces would be empty too.
        assertFalse(StringUtils.isEmpty("  "));
        assertTrue(StringUtils.isFilePath("/sdcard/a.jpg"));
        assertFalse(StringUtils.isFilePath("https://host/a.jpg"));
        assertFalse(StringUtils.isFilePath("null"));
    }
}
