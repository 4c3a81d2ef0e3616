/*
 * Plays one video from a URL on a SurfaceView with MediaPlayer, under a title bar whose text comes
 * from the intent or a default. showVideo passes the URL and title as extras, and initViews reads
 * them and registers this activity as the surface callback. Once the surface exists, playVedio
 * creates the player, binds it to the surface and prepares it asynchronously; onPrepared sizes the
 * surface to the video and starts playback. release stops and frees the player both when the
 * surface is destroyed and in onStop.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;

@Deprecated
public class VideoPlayActivity extends BaseParentsActivity implements SurfaceHolder.Callback, MediaPlayer.OnBufferingUpdateListener,
	  MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private static final String VEDIO_URL = "vedio_url";
    /**
     * Key of the title extra; the value is read as a string, not a resource id.
     */
    private static final String TITLE = "titleResId";
    private String videoUrl;
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    /**
     * Video size from onPrepared; zero means unknown and leaves the surface size alone.
     */
    private int width = 0;
    private int height = 0;
    private MediaPlayer mMediaPlayer = null;
    private SurfaceHolder holder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onStop() {
        super.onStop();
        release();
    }

    /**
     * onStop and surfaceDestroyed can both call this; the second null check under the lock keeps
     * the player from being released twice. It is stopped only while playing, then reset before
     * release.
     */
    private void release() {
	if (mMediaPlayer != null) {
	    synchronized(this) {
		if (mMediaPlayer != null) {
		    if (mMediaPlayer.isPlaying()) {
			mMediaPlayer.stop();
		    }
		    mMediaPlayer.reset();
		    mMediaPlayer.release();
		    // Null marks the player as gone, so later release calls and onPrepared skip it.
		    mMediaPlayer = null;
		}
	    }
	}
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // The window format is set to transparent before the surface is created.
        getWindow().setFormat(PixelFormat.TRANSPARENT);
        videoUrl = getIntent().getStringExtra(VEDIO_URL);
        String title = getIntent().getStringExtra(TITLE);
        // A missing or empty title falls back to the video list title.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.title_video_list);
        }
        titleBar.addLeftItem(R.id.left_layout, new TitleBarItem(ContextCompat.getDrawable(this, R.mipmap.icon_back)));
        titleBar.addCenterText(R.id.center_layout, new TitleBarItem(title));
        titleBar.showDivider();
        holder = surfaceView.getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new player is built each time the surface is created, since release has cleared the
        // old one.
        playVedio();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
	release();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
	width = mp.getVideoWidth();
	height = mp.getVideoHeight();
	// If either size is 0, for example when the video size is unknown, the surface keeps its
	// current size.
	if (width != 0 && height != 0) {
	    holder.setFixedSize(width, height);
	}
	// Uses the field rather than mp, since release may have cleared it before preparation
	// finished.
	if (mMediaPlayer != null) {
	    mMediaPlayer.start();
	}
    }


    private void playVedio() {
	try {
	    mMediaPlayer = new MediaPlayer();
	    mMediaPlayer.setDataSource(this, Uri.parse(videoUrl));
	    mMediaPlayer.setDisplay(holder);
	    mMediaPlayer.setOnBufferingUpdateListener(this);
	    mMediaPlayer.setOnCompletionListener(this);
	    mMediaPlayer.setOnPreparedListener(this);
	    // prepareAsync returns at once and playback begins in onPrepared; any exception during
	    // setup is shown as a toast with its message.
	    mMediaPlayer.prepareAsync();

	} catch (Exception ex) {
	    SingletonToastUtils.showToast(ex.getMessage());
	}
    }

    /**
     * The title may be null or empty, in which case initViews uses the default.
     */
    public static void showVideo(Context context, String vedio_url, String title) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VEDIO_URL, vedio_url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }
}
