package com.yunshangyun.parents.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Fresco's JPEG transcoder: on a phone it is Fresco's native library (libjpeg),
 * which Robolectric has none of. Here the picture is decoded, scaled by scaleNumerator / 8, turned
 * and encoded again with Android's own codecs.
 */
@Implements(className = "com.facebook.imagepipeline.nativecode.NativeJpegTranscoder")
public class ShadowNativeJpegTranscoder {

    @Implementation
    protected static void nativeTranscodeJpeg(InputStream in, OutputStream out, int rotationAngle,
            int scaleNumerator, int quality) throws IOException {
        transcode(BitmapFactory.decodeStream(in), out, rotationAngle, scaleNumerator, quality);
    }

    @Implementation
    protected static void nativeTranscodeJpegWithExifOrientation(InputStream in, OutputStream out,
            int exifOrientation, int scaleNumerator, int quality) throws IOException {
        int angle = exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : exifOrientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : exifOrientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        transcode(BitmapFactory.decodeStream(in), out, angle, scaleNumerator, quality);
    }

    private static void transcode(Bitmap picture, OutputStream out, int angle, int scaleNumerator, int quality)
            throws IOException {
        if (picture == null) {
            throw new IOException("not a JPEG picture");
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleNumerator / 8f, scaleNumerator / 8f);
        matrix.postRotate(angle);
        Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true)
                .compress(Bitmap.CompressFormat.JPEG, quality, out);
    }
}
