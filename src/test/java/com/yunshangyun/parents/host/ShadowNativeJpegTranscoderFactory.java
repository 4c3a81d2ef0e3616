package com.yunshangyun.parents.host;

import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of Fresco's native JPEG transcoder: its library comes from the device, which
 * Robolectric has none of. None is made, so Fresco resizes a picture with its Java transcoder.
 */
@Implements(className = "com.facebook.imagepipeline.nativecode.NativeJpegTranscoderFactory")
public class ShadowNativeJpegTranscoderFactory {

    @Implementation
    public ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean isResizingEnabled) {
        return null;
    }
}
