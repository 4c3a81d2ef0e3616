// Stand-in for the easyplayer video widget (an ijkplayer-based live stream view; not served):
// Android's own VideoView playing the stream, with the ijkplayer listener types and the live
// stream calls the app makes.
package com.dalretra.easyplayer.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TMVideoView extends VideoView {
    /** Milliseconds of a live stream to buffer before playing (kept for the stream's player). */
    private int mCacheLevel;

    public TMVideoView(Context context) {
        super(context);
    }

    public TMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(final IMediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                l.onPrepared(new AndroidMediaPlayer(mp));
            }
        });
    }

    public void setOnInfoListener(final IMediaPlayer.OnInfoListener l) {
        super.setOnInfoListener(l == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return l.onInfo(new AndroidMediaPlayer(mp), what, extra);
            }
        });
    }

    public void setOnErrorListener(final IMediaPlayer.OnErrorListener l) {
        super.setOnErrorListener(l == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return l.onError(new AndroidMediaPlayer(mp), what, extra);
            }
        });
    }

    public void setLivestreamCacheLevel(int cacheLevel) {
        mCacheLevel = cacheLevel;
    }

    /** Plays the address again from the start (a live stream that stalled). */
    public void resetVideoPath(String path) {
        stopPlayback();
        setVideoPath(path);
        start();
    }

    /** Lets go of the player. */
    public void release() {
        stopPlayback();
    }
}
