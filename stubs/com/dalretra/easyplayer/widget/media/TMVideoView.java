// Stand-in for the easyplayer video widget (an ijkplayer-based live stream view; not served): a
// surface that plays the stream with Android's own MediaPlayer once the surface is there, with
// the ijkplayer listener types and the live stream calls the app makes.
package com.dalretra.easyplayer.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TMVideoView extends SurfaceView implements SurfaceHolder.Callback {
    /** Milliseconds of a live stream to buffer before playing (kept for the stream's player). */
    private int mCacheLevel;
    private String mPath;
    private SurfaceHolder mHolder;
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private boolean mStartWanted;
    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;

    public TMVideoView(Context context) {
        this(context, null);
    }

    public TMVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setLivestreamCacheLevel(int cacheLevel) {
        mCacheLevel = cacheLevel;
    }

    /** Plays the address once the surface is there (now, if it is). */
    public void setVideoPath(String path) {
        mPath = path;
        open();
    }

    /** Plays the address again from the start (a live stream that stalled). */
    public void resetVideoPath(String path) {
        stopPlayback();
        setVideoPath(path);
        start();
    }

    public void start() {
        mStartWanted = true;
        if (mPrepared) {
            mPlayer.start();
        }
    }

    public void pause() {
        mStartWanted = false;
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    public void stopPlayback() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mStartWanted = false;
    }

    /** Lets go of the player. */
    public void release() {
        stopPlayback();
    }

    private void open() {
        if (mPath == null || mHolder == null) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPrepared = false;
        final MediaPlayer player = new MediaPlayer();
        final IMediaPlayer shown = new AndroidMediaPlayer(player);
        mPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(shown);
                }
                if (mStartWanted && mPlayer == player) {
                    player.start();
                }
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return mOnInfoListener != null && mOnInfoListener.onInfo(shown, what, extra);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPrepared = false;
                return mOnErrorListener != null && mOnErrorListener.onError(shown, what, extra);
            }
        });
        try {
            player.setDataSource(getContext(), Uri.parse(mPath));
            player.setDisplay(mHolder);
            player.prepareAsync();
        } catch (Exception e) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(shown, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        if (mPlayer == null) {
            open();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        stopPlayback();
    }
}
