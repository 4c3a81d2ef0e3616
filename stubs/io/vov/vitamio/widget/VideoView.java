// Stand-in for the Vitamio player library (not served): a video view, a surface that plays the
// address with Android's own MediaPlayer (files, http and rtsp streams) once the surface is there,
// with Vitamio's listener types, its video layout modes and its play/pause bar.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Map;

import io.vov.vitamio.MediaPlayer;

/**
 * setVideoURI and surfaceCreated both call open, which waits until an address and a surface holder
 * are both set, then releases any earlier player and prepares a new Android player asynchronously.
 * start before preparation only sets mStartWanted, and onPrepared honours it unless the player was
 * replaced meanwhile. Losing the surface releases the player, and onMeasure shrinks one side to
 * the fixed or video ratio unless stretching.
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback, android.widget.MediaController.MediaPlayerControl {
    /** Fit the video inside the view, keeping its aspect ratio. */
    public static final int VIDEO_LAYOUT_SCALE = 1;
    /** Fill the view, whatever the aspect ratio. */
    public static final int VIDEO_LAYOUT_STRETCH = 2;

    private int mVideoLayout = VIDEO_LAYOUT_SCALE;
    private float mAspectRatio;
    private Uri mUri;
    private Map<String, String> mHeaders;
    private SurfaceHolder mHolder;
    private android.media.MediaPlayer mPlayer;
    private boolean mPrepared;
    private boolean mStartWanted;
    private MediaController mMediaController;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    /** Plays the address (with the player options given as headers) once the surface is there. */
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        open();
    }

    /** The play/pause bar shown over the video when it is touched. */
    public void setMediaController(MediaController controller) {
        mMediaController = controller;
        controller.setMediaPlayer(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mPrepared && mMediaController != null) {
            mMediaController.show();
        }
        return true;
    }

    @Override
    public void start() {
        mStartWanted = true;
        if (mPrepared) {
            mPlayer.start();
        }
    }

    @Override
    public void pause() {
        mStartWanted = false;
        if (isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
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

    @Override
    public int getDuration() {
        return mPrepared ? mPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (mPrepared) {
            mPlayer.seekTo(msec);
        }
    }

    @Override
    public int getBufferPercentage() {
        // Always 0 here, so the play bar shows no buffered part, whereas Vitamio's own view
        // reports the percentage its player has buffered.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        // With both seek checks false, Android's MediaController disables its rewind and
        // fast-forward buttons, whereas Vitamio's own view allows both once the video is prepared.
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return mPlayer != null ? mPlayer.getAudioSessionId() : 0;
    }

    private void open() {
        if (mUri == null || mHolder == null) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPrepared = false;
        final android.media.MediaPlayer player = new android.media.MediaPlayer();
        final MediaPlayer shown = new MediaPlayer(player);
        mPlayer = player;
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(shown);
                }
                if (mStartWanted && mPlayer == player) {
                    player.start();
                }
            }
        });
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                return mOnInfoListener != null && mOnInfoListener.onInfo(shown, what, extra);
            }
        });
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                mPrepared = false;
                return mOnErrorListener != null && mOnErrorListener.onError(shown, what, extra);
            }
        });
        try {
            player.setDataSource(getContext(), mUri, mHeaders);
            player.setDisplay(mHolder);
            player.prepareAsync();
        } catch (Exception e) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(shown, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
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

    /**
     * layout: VIDEO_LAYOUT_SCALE or VIDEO_LAYOUT_STRETCH (other modes measure as SCALE);
     * aspectRatio: width / height to keep when scaling, or 0 for the video's own.
     */
    public void setVideoLayout(int layout, float aspectRatio) {
        mVideoLayout = layout;
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        float ratio = mAspectRatio > 0 ? mAspectRatio
                : mPrepared && mPlayer.getVideoHeight() > 0 ? (float) mPlayer.getVideoWidth() / mPlayer.getVideoHeight() : 0;
        if (mVideoLayout != VIDEO_LAYOUT_STRETCH && ratio > 0) {
            if (width > height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }
        setMeasuredDimension(width, height);
    }
}
