package com.cmcc.hbb.android.phone.parents.base.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.cmcc.hbb.android.phone.parents.R;

/**
 * Plays one video full screen, with the player controls. The caller passes the address and the
 * video's width and height as strings; the player is sized to the screen width with that aspect
 * ratio (a missing or unreadable size leaves it filling the screen). It closes when the video ends.
 */
public class PreviewVideoActivity extends BaseParentsActivity {
    public static final String KEY_INTENT_URL = "key_intent_url";
    public static final String KEY_INTENT_VIDEO_HEIGHT = "key_intent_video_height";
    public static final String KEY_INTENT_VIDEO_WIDTH = "key_intent_video_width";

    private VideoView mVideoView;

    @Override
    protected int onLayoutInflater() {
        return R.layout.start_activity_preview_video;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mVideoView = (VideoView) findViewById(R.id.start_video_view);
        int width = parseSize(getIntent().getStringExtra(KEY_INTENT_VIDEO_WIDTH));
        int height = parseSize(getIntent().getStringExtra(KEY_INTENT_VIDEO_HEIGHT));
        if (width > 0 && height > 0) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mVideoView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = (int) ((long) screenWidth * height / width);
            mVideoView.setLayoutParams(params);
        }
        mVideoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void registerListener() {
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        String url = getIntent().getStringExtra(KEY_INTENT_URL);
        if (!TextUtils.isEmpty(url)) {
            mVideoView.setVideoURI(Uri.parse(url));
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        mVideoView.stopPlayback();
        super.onDestroy();
    }

    private static int parseSize(String size) {
        try {
            return TextUtils.isEmpty(size) ? 0 : Integer.parseInt(size.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
