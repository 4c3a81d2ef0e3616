/*
 * Draws the current drawable as a disc. onDraw turns the drawable into a bitmap once and wraps it
 * in a clamped BitmapShader. The shader's matrix scales the bitmap to cover the padded area and
 * centres it, and the largest centred circle is filled with that shader. The bitmap and shader are
 * cached in mBitmap and mPaint, and every image setter and every size change clears mBitmap so the
 * next draw rebuilds them.
 */
package com.telvavex.hbb.android.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image shown as a circle (an avatar): the picture is scaled to cover the view, centred, and
 * cut to the largest circle that fits.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    /**
     * Cached source of the shader; null means onDraw must rebuild the bitmap, matrix and shader
     * before drawing.
     */
    private Bitmap mBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmap = null;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mBitmap = null;
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        mBitmap = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The scale and offset in the matrix depend on the padded size, so a new size needs a new
        // shader.
        mBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        Drawable drawable = getDrawable();
        // With no drawable, or no room left inside the padding, nothing is drawn and the cache
        // stays as it is.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        if (mBitmap == null) {
            mBitmap = toBitmap(drawable, width, height);
            if (mBitmap == null) {
                return;
            }
            BitmapShader shader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Centre-crop: the smaller side fills the view.
            float scale = Math.max(width / (float) mBitmap.getWidth(), height / (float) mBitmap.getHeight());
            mMatrix.setScale(scale, scale);
            // Centres the scaled picture; in that example x moves by (50 - 100) / 2 = -25 plus the
            // left padding, so 25 px are cut off each side.
            mMatrix.postTranslate(getPaddingLeft() + (width - mBitmap.getWidth() * scale) / 2f,
                    getPaddingTop() + (height - mBitmap.getHeight() * scale) / 2f);
            shader.setLocalMatrix(mMatrix);
            mPaint.setShader(shader);
        }
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, mPaint);
    }

    private static Bitmap toBitmap(Drawable drawable, int width, int height) {
        // A BitmapDrawable's own bitmap is used directly at its own size, because the shader
        // matrix does the scaling.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colours and shapes have no size of their own: they are drawn at the view's size.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        // Any other drawable is rendered once into a new ARGB_8888 bitmap of that size; setBounds
        // must come before draw, since a drawable paints inside its bounds.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
