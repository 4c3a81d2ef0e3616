/*
 * Supplies the highlight shape for a HighLight guide overlay: the target rectangle is inset by the
 * given offsets, then a rounded rectangle in the constructor's color is painted onto the overlay
 * bitmap.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.BaseLightShape;

public class BlackLighShape extends BaseLightShape {
    private int mColor = 0xb3000000;

    public BlackLighShape(int color) {
        this.mColor = color;
    }

    @Override
    protected void resetRectF4Shape(RectF rectF, float dx, float dy) {
        rectF.inset(dx, dy);
    }

    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bitmap);
        Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        eraser.setDither(true);
        eraser.setColor(mColor);
        eraser.setAntiAlias(true);
        // SOLID blur keeps the shape's interior opaque and adds a soft fringe of radius 15 outside
        // its edge.
        eraser.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        canvas.drawRoundRect(viewPosInfo.rectF, 6, 6, eraser);
    }
}
