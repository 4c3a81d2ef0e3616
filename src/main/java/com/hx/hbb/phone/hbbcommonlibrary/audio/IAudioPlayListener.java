package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.net.Uri;

/**
 * Events of one clip played by {@link AudioPlayManager}, on the main thread. Each clip ends with
 * exactly one of onStop, onComplete and onError.
 */
public interface IAudioPlayListener {

    /** The clip started to sound. */
    void onStart(Uri uri);

    /** The clip was stopped before its end (stopPlay, or another clip started). */
    void onStop(Uri uri);

    /** The clip played to its end. */
    void onComplete(Uri uri);

    /** The clip could not be loaded or played. */
    void onError(Uri uri);
}
