package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.net.Uri;

/**
 * What {@link AudioRecordManager} asks its screen to show while the user holds the talk button,
 * on the main thread.
 */
public interface IAudioRecordListener {

    /** Create the tip shown during a recording. */
    void initTipView();

    /** Only counter seconds are left before the recording ends by itself. */
    void setTimeoutTipView(int counter);

    /** Recording: show the microphone tip. */
    void setRecordingTipView();

    /** The recording was too short to send. */
    void setAudioShortTipView();

    /** Releasing now would throw the recording away. */
    void setCancelTipView();

    /** Remove the tip. */
    void destroyTipView();

    /** The recorder started. */
    void onStartRecord();

    /** A recording is ready to send: its file and its length in seconds. */
    void onFinish(Uri audioPath, int duration);

    /** Current loudness, from 0 (silent) up to about 50. */
    void onAudioDBChanged(int db);
}
