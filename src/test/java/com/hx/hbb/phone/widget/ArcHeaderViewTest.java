/*
 * Renders ArcHeaderView into a bitmap and samples one pixel to see whether the arc covers it. The
 * view is measured and laid out at 400 by 150 before the control point moves, so the test checks
 * that a later setControlPointOffset changes what is drawn.
 */
package com.hx.hbb.phone.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArcHeaderViewTest {

    /** 100 px of rectangle and a 50 px arc: an offset of 200 moves the arc's low point to x 300. */
    @Test
    public void anOffsetSetAfterLayoutMovesTheArc() {
        ArcHeaderView view = new ArcHeaderView(RuntimeEnvironment.getApplication(), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 150);
        // Before the offset, point (350, 140) is fully transparent.
        assertEquals(0, alphaAt(view, 350, 140));

        view.setControlPointOffset(200);
        assertNotEquals(0, alphaAt(view, 350, 140));
    }

    private static int alphaAt(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(400, 150, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Shifting the ARGB value right by 24 with >>> leaves only the alpha byte, 0 to 255, with
        // no sign extension.
        return bitmap.getPixel(x, y) >>> 24;
    }
}
