/*
 * Builds an oval ShapeDrawable filled with the builder's colour, then in draw paints an optional
 * stroked ring and centred text on top. The constructor copies the builder's values into final
 * fields and sets up both paints once, so a built drawable keeps its look. beginConfig and
 * endConfig just return the builder. The -1 defaults for width, height and font size mean "use the
 * bounds", resolved again on each draw.
 */
package com.telvavex.hbb.android.common.utils.customavatar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round avatar placeholder: a filled circle with a text (a name's characters) drawn in its
 * centre, and an optional border. Built with builder().beginConfig()...endConfig().buildRound().
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint;
    private final Paint borderPaint;
    private final String text;
    private final int width;
    private final int height;
    private final int fontSize;
    private final int borderThickness;

    private TextDrawable(Builder builder) {
        super(new OvalShape());
        text = builder.text;
        width = builder.width;
        height = builder.height;
        fontSize = builder.fontSize;
        borderThickness = builder.borderThickness;

        // The ShapeDrawable's own paint fills the oval, so this colour is the circle's background.
        getPaint().setColor(builder.color);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(builder.textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(builder.borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderThickness);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(r);
            // A stroke is centred on its path, so insetting by half the thickness keeps the whole
            // ring inside the bounds; e.g. thickness 4 on 100x100 bounds strokes an oval spanning
            // 2 to 98.
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            canvas.drawOval(rect, borderPaint);
        }
        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        // With no font size on 80x60 bounds, the text size is 30 px, half of the smaller side 60.
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        // ascent is negative and descent positive, so subtracting their mean moves the baseline
        // down until the glyphs' vertical middle sits on the centre.
        float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        // Stays -1 when no width was set, which the framework reads as "no intrinsic size", so the
        // drawable takes whatever bounds it is given.
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public static class Builder {
        private String text = "";
        private int color = Color.GRAY;
        private int textColor = Color.WHITE;
        private int borderColor = Color.WHITE;
        private int borderThickness = 0;
        private int width = -1;
        private int height = -1;
        private int fontSize = -1;

        private Builder() {
        }

        public Builder beginConfig() {
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public Builder textColor(int color) {
            textColor = color;
            return this;
        }

        /** Width in px; a negative value takes the bounds' width. */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /** Text size in px; a negative value takes half the smaller side. */
        public Builder fontSize(int size) {
            fontSize = size;
            return this;
        }

        public Builder withBorder(int thickness) {
            borderThickness = thickness;
            return this;
        }

        public Builder borderColor(int color) {
            borderColor = color;
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            // A null text becomes empty so that draw never passes null to drawText.
            this.text = text == null ? "" : text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
