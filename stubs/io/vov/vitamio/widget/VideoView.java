// Stand-in for the Vitamio player library (not served): a video view, here Android's own
// VideoView (its MediaPlayer plays files, http and rtsp streams), with Vitamio's listener types
// and its video layout modes.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {
    /** Fit the video inside the view, keeping its aspect ratio. */
    public static final int VIDEO_LAYOUT_SCALE = 1;
    /** Fill the view, whatever the aspect ratio. */
    public static final int VIDEO_LAYOUT_STRETCH = 2;

    private MediaPlayer mPlayer;
    private int mVideoLayout = VIDEO_LAYOUT_SCALE;
    private float mAspectRatio;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l == null ? null : new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                l.onPrepared(wrap(mp));
            }
        });
    }

    public void setOnInfoListener(final MediaPlayer.OnInfoListener l) {
        super.setOnInfoListener(l == null ? null : new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                return l.onInfo(wrap(mp), what, extra);
            }
        });
    }

    public void setOnErrorListener(final MediaPlayer.OnErrorListener l) {
        super.setOnErrorListener(l == null ? null : new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                return l.onError(wrap(mp), what, extra);
            }
        });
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
        if (mVideoLayout == VIDEO_LAYOUT_STRETCH) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                    getDefaultSize(0, heightMeasureSpec));
        } else if (mAspectRatio > 0) {
            int width = getDefaultSize(0, widthMeasureSpec);
            int height = getDefaultSize(0, heightMeasureSpec);
            if (width > height * mAspectRatio) {
                width = (int) (height * mAspectRatio);
            } else {
                height = (int) (width / mAspectRatio);
            }
            setMeasuredDimension(width, height);
        } else {
            // Android's VideoView fits the video keeping its own aspect ratio.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private MediaPlayer wrap(android.media.MediaPlayer mp) {
        if (mPlayer == null || mPlayer.getPlayer() != mp) {
            mPlayer = new MediaPlayer(mp);
        }
        return mPlayer;
    }
}
