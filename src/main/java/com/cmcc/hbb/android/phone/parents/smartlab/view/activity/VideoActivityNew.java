/*
 * Plays one live video full screen, taken from the VideoListEntity in the launching Intent, once a
 * presenter confirms the video is open. bindData either asks the user to confirm on a mobile
 * connection or calls loadData. loadData's VideoOpenCallBack then either closes the screen or
 * calls playVideo. The VideoView listeners hide the loading dialog, start playback and schedule a
 * timed stop through mHandler. EventBus events, received only between onStart and onStop, pause or
 * restart playback on connectivity changes and close the screen on matching push messages, with
 * several exits passing a result code and extras to the caller.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.smartlab.presenter.SmartLabPresenter;
import com.cmcc.hbb.android.phone.parents.smartlab.view.IGetVideoIfOpenView;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.classmoment.event.PushMessageEvent;
import com.telvavex.hbb.data.smartlab.responseentity.VideoListEntity;
import com.telvavex.hbb.data.smartlab.responseentity.VideoOpenEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播界面
 */
public class VideoActivityNew extends BaseParentsActivity {

    /**
     * Key under which showActivityForResult stores the entity and initParams reads it back.
     */
    private static final String PARAM_VIDEO = "param_video";

    /**
     * Compared with VideoOpenEntity.getOpen() in VideoOpenCallBack; any value other than these two
     * leaves both branches untaken.
     */
    private static final String VIDEO_OPEN = "1";

    private static final String VIDEO_NOT_OPEN = "0";

    /**
     * Starts the screen for a result: the caller gets RESULT_OK when the video is closed or a
     * matching push arrives, or code 2 with the id and message when the timed stop fires.
     */
    public static void showActivityForResult(Activity activity, int request, VideoListEntity entity) {
        Intent intent = new Intent(activity, VideoActivityNew.class);
        intent.putExtra(PARAM_VIDEO, entity);
        activity.startActivityForResult(intent, request);
    }

    @BindView(R.id.videoView) VideoView videoView;
    @BindView(R.id.flContent) FrameLayout flContent;
    @BindView(R.id.ivSoundControl) ImageView ivSoundControl;

    private String mTitle;
    private LoadingDialog mLoadingDialog;
    private VideoListEntity mEntity;
    private SmartLabPresenter mPresenter;
    private VideoOpenEntity mOpenEntity;
    private String mVideoUrl;
    /**
     * Counts failed open-status requests; it is never reset, so the three-attempt limit in
     * onFailed covers the whole life of the activity.
     */
    private int mRequestNum = 0;
    /**
     * True while an open-status request or its retries are in flight, so loadData ignores repeated
     * calls, for example from a connectivity event that arrives before the first answer.
     */
    private boolean mIsLoadingData = false;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_video;
    }

    @Override
    protected void initParams() {
        // initViews dereferences mEntity at once, so the screen must be started with this extra
        // set, as showActivityForResult does.
        mEntity = (VideoListEntity) getIntent().getSerializableExtra(PARAM_VIDEO);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mVideoUrl = mEntity.getLive_url();
        mTitle = mEntity.getLabel();

        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getString(R.string.title_video_list);
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // Requests made by the presenter are bound to this activity's lifecycle until DESTROY.
        mPresenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));

    }

    @Override
    protected void bindData() {

        // On a mobile connection nothing is requested until the user confirms in the dialog, whose
        // continue button leads to loadData.
        if (NetworkUtils.isMobile(this)) {
            setNotWifiDialog(true);
        } else {
            loadData();
        }
    }

    @Override
    protected void registerListener() {
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                // Each listener stores the player it receives so the sound button has one to act
                // on; taps before the first callback do nothing.
                mMediaPlayer = mediaPlayer;
                KLog.d("chwvideo", "onInfo:" + "what=" + what + ",extra" + extra);
                // Info codes 700 or 702 with extra 0 rebuild the stream through playVideo, which
                // shows the loading dialog and sets the URI again.
                if (what == 700 || what == 702) {
                    if (extra == 0) {
                        playVideo();
                    }
                }
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override public void onPrepared(MediaPlayer mediaPlayer) {
                mMediaPlayer = mediaPlayer;
                KLog.d("chwvideo", "onPrepared:");
                mLoadingDialog.dismiss();
                mediaPlayer.start();
                // The stop timer starts only after preparation, e.g. getSeconds() of 30 posts
                // MESSAGE_STOPVIDEO after 30000 ms; each new preparation posts another message.
                if (mOpenEntity != null) {
                    Message message = Message.obtain();
                    message.what = MESSAGE_STOPVIDEO;
                    message.obj = mOpenEntity.getMsg();
                    mHandler.sendMessageDelayed(message, mOpenEntity.getSeconds() * 1000L);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                mMediaPlayer = mediaPlayer;
                KLog.d("chwvideo", "onError:" + "what=" + what + ",extra" + extra);
                // Returning true marks the error as handled. An error during playback only pauses;
                // an error before playback shows a toast chosen by whether any network is
                // available, then finishes the screen.
                mLoadingDialog.dismiss();
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    if (NetworkUtils.isNetworkAvailable(VideoActivityNew.this)) {
                        SingletonToastUtils.showLongToast(R.string.msg_fail_vedio);
                    } else {
                        SingletonToastUtils.showToast(R.string.msg_net_exception);
                    }
                    finish();
                }
                return true;
            }
        });
        ivSoundControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMediaPlayer != null) {
                    // Switches between full and zero volume on both channels and swaps the icon;
                    // mIsMute flips only when a player exists.
                    if (mIsMute) {
                        mMediaPlayer.setVolume(1, 1);
                        ivSoundControl.setImageResource(R.drawable.icon_video_monitor_voice);
                    } else {
                        mMediaPlayer.setVolume(0, 0);
                        ivSoundControl.setImageResource(R.drawable.icon_video_monitor_mute);
                    }
                    mIsMute = !mIsMute;
                }
            }
        });

        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialogInterface) {
                // The loading dialog doubles as an exit: any dismissal while the video is not
                // playing closes the screen, including the dismissals in onPause and onError.
                if (!videoView.isPlaying()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps both @Subscribe methods active only
        // while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
        mLoadingDialog.dismiss();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Leaving the foreground always closes the screen instead of resuming later; the dialogs
        // are dismissed first.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
        // Drops any pending MESSAGE_STOPVIDEO so it cannot call setResult and finish after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 加这句android4.4以后来隐藏状态栏和虚拟键
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (videoView != null) {
            // Reapplies the VideoView layout mode for the new screen size before the framework
            // handles the change.
            videoView.setVideoLayout(1, 0);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Does nothing while a request is pending; otherwise shows the loading dialog and asks the
     * presenter whether mEntity's video is open, with the answer going to a new VideoOpenCallBack.
     */
    final void loadData() {
        if (!mIsLoadingData) {
            mIsLoadingData = true;
            mLoadingDialog.show(getString(R.string.msg_loading));
            mPresenter.getIsVideoOpen(mEntity.get_id(), new VideoOpenCallBack());
        }
    }

    private void setNotWifiDialog(boolean isShow) {
        // Hiding a dialog that was never created does nothing; showing creates the dialog once and
        // reuses it afterwards.
        if (!isShow && dialog == null) {
            return;
        }
        if (dialog == null) {
            dialog = new MaterialDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.msg_not_wifi));
            // Continue starts the open-status request, while Cancel closes the screen without
            // setting a result.
            dialog.setPositiveButton(getString(R.string.msg_continue), new View.OnClickListener() {
                @Override public void onClick(View view) {
                    dialog.dismiss();
                    loadData();
                }
            });
            dialog.setNegativeButton(getString(R.string.msg_cancel), new View.OnClickListener() {
                @Override public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
        }
        if (isShow) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    private void playVideo() {
        mLoadingDialog.show(getString(R.string.msg_loading));
        // Each call builds a new MediaController anchored to flContent and restarts the stream
        // from mVideoUrl; the header asks the player to carry RTSP over TCP.
        Uri uri = Uri.parse(mVideoUrl);


        Map<String, String> headers = new HashMap<String, String>(1) {{
            put("rtsp_transport", "tcp");
        }};
        videoView.setVideoURI(uri, headers);
        videoView.requestFocus();
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(flContent);
        videoView.setMediaController(mediaController);
        videoView.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        videoView.pause();
        // Playback is paused on every connectivity change. On Wi-Fi the stream is rebuilt from the
        // URL once the open status is known. Without any network it stays paused and only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // Any available network other than Wi-Fi shows the confirmation prompt; its continue
            // button goes through loadData, so the open status is requested again even when
            // mOpenEntity is already set.
            if (!NetworkUtils.isWifi(this)) {
                setNotWifiDialog(true);
            } else {
                // Hides the prompt if it was shown for an earlier mobile connection.
                setNotWifiDialog(false);
                if (mOpenEntity != null) {
                    playVideo();
                } else {
                    loadData();
                }
            }
        } else {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep public void videoConfigChange(PushMessageEvent messageEvent) {
        PushMessageEntity pushMessageEntity = messageEvent.getMessageEntity();
        // Only service type 10 is handled: operate type 1 closes the screen only when the pushed
        // item id matches this video, type 2 closes it for any item, and both pass the operator
        // content back.
        if (pushMessageEntity.getService_type() == 10) {
            if (pushMessageEntity.getOperate_type() == 1) {
                if (pushMessageEntity.getItem_id().equals(mEntity.get_id())) {
                    backAndResult(pushMessageEntity.getOperator_content());
                }
            } else if (pushMessageEntity.getOperate_type() == 2) {
                backAndResult(pushMessageEntity.getOperator_content());
            }

        }
    }

    private void backAndResult(String msg) {
        // Returns RESULT_OK with the pushed text under "result_back".
        Intent intent = new Intent();
        intent.putExtra("result_back", msg);
        setResult(RESULT_OK, intent);
        finish();
    }

    class VideoOpenCallBack implements IGetVideoIfOpenView {
        @Override
        public void onSuccess(VideoOpenEntity entity) {
            // Clearing the flag first lets later loadData calls send a new request. "0" shows the
            // server message and closes with RESULT_OK; "1" keeps the entity for the timed stop
            // and starts playback.
            mIsLoadingData = false;
            if (entity.getOpen().equals(VIDEO_NOT_OPEN)) {
                SingletonToastUtils.showLongToast("" + entity.getMsg());
                setResult(RESULT_OK);
                finish();
            } else if (entity.getOpen().equals(VIDEO_OPEN)) {
                mOpenEntity = entity;
                playVideo();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // Retries at once while fewer than three failures have occurred. Failures 1 and 2
            // resend the request, and failure 3 shows an error and finishes, so at most three
            // requests are made. mIsLoadingData stays true throughout.
            mRequestNum++;
            if (mRequestNum < 3) {
                mPresenter.getIsVideoOpen(mEntity.get_id(), new VideoOpenCallBack());
            } else {
                mIsLoadingData = false;
                SingletonToastUtils.showLongToast(getString(R.string.msg_request_error));
                finish();
            }
        }
    }

    private static final int MESSAGE_STOPVIDEO = 1;

    /**
     * Created lazily by setNotWifiDialog and dismissed in onPause.
     */
    MaterialDialog dialog;
    MediaPlayer mMediaPlayer;

    boolean mIsMute = false;

    /**
     * Created on the main thread when the activity is constructed, so its messages run there; its
     * only message ends the allowed viewing time.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_STOPVIDEO:
                    // Result code 2 carries a two-element array of the video id and the
                    // open-status message under "result_video_id_msg".
                    String[] videobackmsg = new String[]{mEntity.get_id(), (String) msg.obj};
                    Intent intent = new Intent();
                    intent.putExtra("result_video_id_msg", videobackmsg);
                    setResult(2, intent);
                    finish();
                    break;

            }
        }
    };

}
