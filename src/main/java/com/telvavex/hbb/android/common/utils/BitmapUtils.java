package com.telvavex.hbb.android.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class BitmapUtils
{
    private static final String TAG = "BitmapUtils";

    public static final int MAX_SHORT_SIZE = 640;

    /**
     * resize bitmap for upload
     * @param path   image path
     * @param width  target width
     * @param height target height
     * @return resized bitmap
     */
    public static Bitmap resizeBitmap(String path, int width, int height)
    {
        if(TextUtils.isEmpty(path) )
        {
            throw new IllegalArgumentException("path is invalid");
        }

        if(width <=0 || height <=0)
        {
            throw new IllegalArgumentException("width or height should positive");
        }

        // decodeFile returns null for an unreadable file, which the overload below rejects with
        // IllegalArgumentException.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        return resizeBitmap(bitmap, width, height);
    }

    /**
     * resize bitmap for upload
     * @param bitmap original bitmap
     * @param width  target width
     * @param height target height
     * @return resized bitmap
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height)
    {
        if (bitmap == null || bitmap.getByteCount() <= 0)
        {
            throw new IllegalArgumentException("bitmap is null");
        }

        // Scales each axis independently, so aspect ratio isn't kept. E.g. 1280x960 to 640x480
        // gives 0.5 and 0.5.
        float scaleX = (float) width / bitmap.getWidth();
        float scaleY = (float) height / bitmap.getHeight();

        return scaleBitmap(bitmap, scaleX, scaleY, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * decode bitmap for large image
     *
     * @param path image path
     * @return decoded bitmap
     */
    @NonNull
    public static Bitmap resizeBitmapForLargeImage(String path)
    {
        if(TextUtils.isEmpty(path))
        {
            throw new IllegalArgumentException("path is invalid");
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);

        return resizeBitmapForLargeImage(bitmap);
    }

    /**
     * resize bitmap for large image
     * @param bitmap  original bitmap
     * @return resized bitmap
     */
    @NonNull
    public static Bitmap resizeBitmapForLargeImage(Bitmap bitmap)
    {
        if (bitmap == null || bitmap.getByteCount() <= 0)
        {
            throw new IllegalArgumentException("bitmap is null");
        }

        // 比较长宽
        float scale = 0;
        // Limits the shorter side to MAX_SHORT_SIZE with one uniform scale. E.g. 1080x1920 gives
        // 640/1080 ≈ 0.593, about 640x1138. Square images take the else branch.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            if (bitmap.getWidth() > MAX_SHORT_SIZE) {
                scale = (float) MAX_SHORT_SIZE / bitmap.getWidth();
                return scaleBitmap(bitmap, scale, scale, bitmap.getWidth(), bitmap.getHeight());
            }

        } else {
            if (bitmap.getHeight() > MAX_SHORT_SIZE) {
                scale = (float) MAX_SHORT_SIZE / bitmap.getHeight();
                return scaleBitmap(bitmap, scale, scale, bitmap.getWidth(), bitmap.getHeight());
            }
        }

        // Images whose short side is already within the limit come back as the same instance.
        return bitmap;
    }

    /**
     * scale bitmap
     *
     * @param bitmap      bitmap to scale
     * @param widthScale  scale by x
     * @param heightScale scale by y
     * @param width       bitmap width
     * @param height      bitmap height
     * @return resized bitmap
     */
    @NonNull
    public static Bitmap scaleBitmap(Bitmap bitmap, float widthScale, float heightScale, int width, int height)
    {
        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, heightScale);
        // width and height pick the source area from the top-left corner; filter=true gives
        // smoother scaling.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return bitmap;
    }
}
