/*
 * Lets a parent add text to a recorded video and send it for publishing. initParams reads the
 * video and cover paths from the launching intent, and initViews then plays that path in a square,
 * muted, looping preview, so initParams must run first. Touching the preview opens a full player.
 * Publishing combines the trimmed text, the sync switch state and the static sPublishType, starts
 * PublishService, returns result 200 and finishes. Back and the title bar's left item both ask for
 * confirmation, and confirming removes the video through VideoLoader before finishing.
 */
package com.cmcc.hbb.android.phone.parents.publish.view.activity;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.publish.service.PublishService;
import com.hx.hbb.phone.filecachelibrary.filedownload.VideoLoader;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.widget.CustomVideoView;
import com.telvavex.hbb.android.common.widget.PasteEditText;
import com.telvavex.hbb.android.common.widget.switchbutton.SwitchButton;

import mabeijianxi.camera.VideoPlayerActivity;
import mabeijianxi.camera.util.DeviceUtils;

public class PublishVideoActivity extends BaseParentsActivity {

    /**
     * Taken from the "video_uri" extra; null when the extra is absent. Used for playback, the full
     * player, publishing and removal on quit.
     */
    String mVideoPath;
    /**
     * Bound to the main looper, so the delayed re-enable in publish() runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int mVideoWidth;
    private int mVideoHeight;
    private View mTitleBarRightView;

    //发布类型
    public static int sPublishType = 1;


    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.et_publish)
    PasteEditText etPublish;
    @BindView(R.id.llSyncToClass)
    LinearLayout llSyncToClass;
    @BindView(R.id.sbSync_to_class)
    SwitchButton sbSync_to_class;
    @BindView(R.id.videoView)
    CustomVideoView videoView;


    /**
     * Taken from the "video_screenshot" extra; sent as the cover and passed to the full player.
     */
    private String mCoverPath;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_publish_video;
    }

    @Override
    protected void initParams() {
        mVideoPath = getIntent().getStringExtra("video_uri");
        mCoverPath = getIntent().getStringExtra("video_screenshot");
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // With no class id set, the sync switch is disabled.
        if (TextUtils.isEmpty(GlobalConstants.classId)) {
            sbSync_to_class.setEnabled(false);
        }

        // sPublishType is static, so it holds whatever value was last assigned for every instance.
        // Type 1 shows the sync row; any other type hides it and checks the switch, so
        // publishVideo sends "1".
        if (sPublishType == 1) {
            llSyncToClass.setVisibility(View.VISIBLE);
        } else {
            llSyncToClass.setVisibility(View.GONE);
            sbSync_to_class.setChecked(true);
        }
        titleBar.addRightItem(R.id.right_layout, new TitleBarItem(R.id.right_layout, getString(R.string.action_common_publish), R.color.sel_titlebar_right_text_color));
        // Kept so publish() can disable the publish item for a short time.
        mTitleBarRightView = titleBar.findViewById(R.id.right_layout);

        // Fits four squares across the screen after a 50dp margin. Example: 1080px wide at density
        // 3 gives (1080 - 150) / 4 = 232px; integer division drops any remainder.
        mVideoWidth = (ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 50.0F)) / 4;
        mVideoHeight = mVideoWidth;
        videoView.setLayoutParams(new LinearLayout.LayoutParams(mVideoWidth, mVideoHeight));

        // Starts preview playback as soon as the views are set up.
        playVideo();

    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int itemId) {
                switch (itemId) {
                    case R.id.left_layout:
                        // Hides the keyboard before the confirmation dialog opens.
                        hideSoftInput();
                        showQuitConfirmDialog();
                        break;
                    case R.id.right_layout:
                        publish();
                        break;
                }
            }
        });

        // setFilters replaces the view's existing filters; text typed or pasted beyond 600
        // characters is cut off.
        etPublish.setFilters(new InputFilter[]{new InputFilter.LengthFilter(600)});//最大长度为600

        sbSync_to_class.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The strategy check runs only when the switch is turned on.
                if (isChecked && funControll()) {
                    if (GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null) {
                        if (GlobalConstants.parentDynamicConfigEntity.getMine().getSync_to_class_circle() != null) {
                            // If functionControll returns true, the switch is turned back off.
                            // That change calls this listener again with isChecked false, so it
                            // returns without checking again.
                            if (DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getSync_to_class_circle().getStrategy(), PublishVideoActivity.this)) {
                                sbSync_to_class.setChecked(false);
                            }
                        }
                    }
                }
            }

        });

        /** 设置播放预加载的监听 */
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Volume 0 on both channels mutes the preview; looping is turned on after start so
                // playback repeats.
                mp.setVolume(0, 0);//设置静音
                mp.start();
                mp.setLooping(true);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarts muted, looping playback whenever a play-through ends.
                mp.setVolume(0, 0);//设置静音
                mp.start();
                mp.setLooping(true);
            }
        });


        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the player once, when the gesture starts. Returning false leaves the
                // events unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Reacts only to ACTION_DOWN, so one touch opens the player once even though
                    // the later events of the gesture also arrive here.
                    VideoPlayerActivity.showActivity(PublishVideoActivity.this, true, mCoverPath, mVideoPath);
                }
                return false;
            }
        });


        // 设置缓冲视频监听
        if (Build.VERSION.SDK_INT >= 17) {
            // VideoView.setOnInfoListener exists only from API 17, so older devices get no
            // buffering or rendering handling.
            videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            // Pauses while buffering and resumes when it ends; both are skipped
                            // once the activity is finishing.
                            if (!isFinishing())
                                videoView.pause();
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            if (!isFinishing())
                                videoView.start();
                            break;
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            // The background is removed once the first frame renders.
                            // setBackground needs Jelly Bean, and older versions use
                            // setBackgroundDrawable. Returning false marks the info as unhandled.
                            if (DeviceUtils.hasJellyBean()) {
                                videoView.setBackground(null);
                            } else {
                                videoView.setBackgroundDrawable(null);
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }

    private void publish() {
        // Disables the publish item and re-enables it 500 ms later, so rapid repeated taps do not
        // all run publish().
        mTitleBarRightView.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTitleBarRightView.setEnabled(true);
            }
        }, 500);
        // Leading and trailing whitespace is trimmed from the text before it is sent.
        publishVideo(etPublish.getText().toString().trim(), mCoverPath, mVideoPath);
    }

    @Override
    protected void goBack() {
        hideSoftInput();
        showQuitConfirmDialog();
    }

    private void playVideo() {
        // onPrepared also calls start, so playback starts after preparation whatever state this
        // call leaves.
        videoView.setVideoPath(mVideoPath);
        videoView.start();
    }


    private boolean funControll() {
        // True only when the dynamic config and its mine section are both present.
        return GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null;
    }

    private void publishVideo(String content, String cover_url, String video_url) {
        // The service receives the sync choice as the string "1" or "0", not as a boolean.
        String needSync = sbSync_to_class.isChecked() ? "1" : "0";
        startService(PublishService.newIntent(PublishVideoActivity.this, sPublishType, content, needSync, cover_url, video_url));
        // The caller receives result code 200 before this activity closes.
        setResult(200);
        finish();
    }

    private void showQuitConfirmDialog() {
        final MaterialDialog dialog = new MaterialDialog(PublishVideoActivity.this);
        dialog.setMessage(getString(R.string.msg_unsave_quit))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming removes the video at mVideoPath through VideoLoader, then
                        // closes the dialog and the activity.
                        new VideoLoader(PublishVideoActivity.this).remove(true, mVideoPath);
                        dialog.dismiss();
                        finish();
                    }
                }).setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and leaves the screen as it is.
                dialog.dismiss();
            }
        }).show();
    }

}
