// Stand-in for the mabeijianxi small-video recorder (not served): its full-screen player for a
// recorded or remote video, played in a loop with Android's VideoView; a tap, a playback error or
// Back closes it. The cover is not shown.
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * showActivity puts the local flag, cover and address into the intent, adding a new-task flag for
 * a context that is not an activity. onCreate closes at once on an empty address, otherwise
 * centres the video on black, and the pause, resume and destroy callbacks pause, restart and
 * release it.
 */
public class VideoPlayerActivity extends Activity {
    public static final String EXTRA_IS_LOCAL = "is_local";
    public static final String EXTRA_COVER_URL = "cover_url";
    public static final String EXTRA_VIDEO_URL = "video_url";

    private VideoView mVideoView;

    /**
     * isLocal: videoUrl is a file path; otherwise it is an address.
     */
    public static void showActivity(Context context, boolean isLocal, String coverUrl,
                                    String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class)
                .putExtra(EXTRA_IS_LOCAL, isLocal)
                .putExtra(EXTRA_COVER_URL, coverUrl)
                .putExtra(EXTRA_VIDEO_URL, videoUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    finish();
                }
                return true;
            }
        });
        setContentView(root);

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                mp.start();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish();
                return true;
            }
        });
        if (getIntent().getBooleanExtra(EXTRA_IS_LOCAL, false)) {
            mVideoView.setVideoPath(videoUrl);
        } else {
            mVideoView.setVideoURI(Uri.parse(videoUrl));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
