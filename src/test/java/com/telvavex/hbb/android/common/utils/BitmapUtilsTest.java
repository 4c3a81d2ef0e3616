/*
 * Checks that resizeBitmapForLargeImage scales a bitmap whose short side exceeds 640 down until
 * that side is 640, keeping the aspect ratio. A bitmap whose short side is under 640 is returned
 * unchanged.
 */
package com.telvavex.hbb.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapUtilsTest {

    @Test
    public void largeImageShortSideIsCappedAt640AndSmallOneIsKept() {
        // The short side, 1280, becomes 640, a factor of 0.5, so the long side of 1920 becomes
        // 960.
        Bitmap tall = Bitmap.createBitmap(1280, 1920, Bitmap.Config.ARGB_8888);
        Bitmap resized = BitmapUtils.resizeBitmapForLargeImage(tall);
        assertEquals(640, resized.getWidth());
        assertEquals(960, resized.getHeight());

        Bitmap small = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        // The short side, 400, is under 640, so the same instance comes back rather than a copy.
        assertSame(small, BitmapUtils.resizeBitmapForLargeImage(small));
    }
}
