// Stand-in for the zhy HighLight guide-overlay library (not served): a shape drawn around a
// highlighted view; a subclass says how the view's bounds become the shape's and draws it.
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public abstract class BaseLightShape {

    /** Moves the shape's bounds in (positive dx, dy) or out from the view's bounds. */
    protected abstract void resetRectF4Shape(RectF rectF, float dx, float dy);

    /** Draws the shape for viewPosInfo onto the overlay bitmap. */
    protected abstract void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo);
}
