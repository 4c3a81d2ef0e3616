package com.hx.hbb.phone.hbbcommonlibrary.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays one voice clip at a time, from a local file or a remote address. Starting a clip stops
 * the one playing, whose listener gets onStop before the new clip is set up. Use it from the
 * main thread; the listener is called there too.
 */
public class AudioPlayManager {

    private static AudioPlayManager sInstance;

    private MediaPlayer mMediaPlayer;
    private Uri mUri;
    private IAudioPlayListener mListener;

    private AudioPlayManager() {
    }

    public static synchronized AudioPlayManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioPlayManager();
        }
        return sInstance;
    }

    /**
     * Starts the clip. The sound begins once the clip is loaded (onStart); a clip that cannot be
     * loaded ends with onError.
     */
    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        stopPlay();
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        mUri = uri;
        mListener = listener;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mMediaPlayer) {
                    return;
                }
                mp.start();
                if (mListener != null) {
                    mListener.onStart(mUri);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mMediaPlayer) {
                    return;
                }
                IAudioPlayListener l = mListener;
                Uri u = mUri;
                release();
                if (l != null) {
                    l.onComplete(u);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mMediaPlayer) {
                    fail();
                }
                // Handled: no completion callback follows.
                return true;
            }
        });
        try {
            player.setDataSource(context.getApplicationContext(), uri);
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    /** Stops the clip that plays or loads, if any; its listener gets onStop. */
    public void stopPlay() {
        if (mMediaPlayer == null) {
            return;
        }
        IAudioPlayListener l = mListener;
        Uri u = mUri;
        release();
        if (l != null) {
            l.onStop(u);
        }
    }

    /** @return whether a clip is playing or still loading */
    public boolean isPlaying() {
        return mMediaPlayer != null;
    }

    private void fail() {
        IAudioPlayListener l = mListener;
        Uri u = mUri;
        release();
        if (l != null) {
            l.onError(u);
        }
    }

    private void release() {
        MediaPlayer player = mMediaPlayer;
        mMediaPlayer = null;
        mUri = null;
        mListener = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // Not started yet.
            }
            player.release();
        }
    }
}
