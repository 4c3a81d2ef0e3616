package com.yunshangyun.parents.host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The device's microphone, for Android's MediaRecorder (Robolectric's records nothing): a recording
 * that is stopped leaves its output file, AMR-NB silence as long as it was recorded.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {

    /** AMR-NB 12.2 kbit/s: a frame header byte and 31 bytes per 20 ms frame. */
    private static final byte FRAME_HEADER = 0x3C;
    private static final int FRAME_BYTES = 32;

    private String mPath;
    private long mStarted;

    @Override
    @Implementation
    protected void setOutputFile(String path) {
        super.setOutputFile(path);
        mPath = path;
    }

    @Override
    @Implementation
    protected void start() {
        super.start();
        mStarted = SystemClock.uptimeMillis();
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        int frames = (int) ((SystemClock.uptimeMillis() - mStarted) / 20);
        try (FileOutputStream out = new FileOutputStream(mPath)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            byte[] frame = new byte[FRAME_BYTES];
            frame[0] = FRAME_HEADER;
            for (int i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
