// Stand-in for the zhy HighLight guide-overlay library (not served): where a highlighted view sits
// on the overlay, which a light shape draws around.
package zhy.com.highlight;

import android.graphics.RectF;

public class HighLight {

    public static class ViewPosInfo {
        /** The highlighted view's bounds on the overlay. */
        public RectF rectF;
    }
}
