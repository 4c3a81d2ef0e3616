package com.yunshangyun.parents.host;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Fresco's JPEG transcoder: on a phone it scales and turns a JPEG in Fresco's
 * native library, which Robolectric has none of. Here Android's own Bitmap does it: the picture is
 * scaled by scaleNumerator / 8, turned, and written as a JPEG of the given quality.
 */
@Implements(className = "com.facebook.imagepipeline.nativecode.NativeJpegTranscoder")
public class ShadowNativeJpegTranscoder {

    @Implementation
    protected static void nativeTranscodeJpeg(InputStream in, OutputStream out, int rotationAngle,
                                              int scaleNumerator, int quality) throws IOException {
        Bitmap source = BitmapFactory.decodeStream(in);
        if (source == null) {
            throw new IOException("not a JPEG");
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleNumerator / 8f, scaleNumerator / 8f);
        matrix.postRotate(rotationAngle);
        Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true)
                .compress(Bitmap.CompressFormat.JPEG, quality, out);
    }

    @Implementation
    protected static void nativeTranscodeJpegWithExifOrientation(InputStream in, OutputStream out,
                                                                 int exifOrientation, int scaleNumerator,
                                                                 int quality) throws IOException {
        int angle = exifOrientation == 6 ? 90 : exifOrientation == 3 ? 180 : exifOrientation == 8 ? 270 : 0;
        nativeTranscodeJpeg(in, out, angle, scaleNumerator, quality);
    }
}
