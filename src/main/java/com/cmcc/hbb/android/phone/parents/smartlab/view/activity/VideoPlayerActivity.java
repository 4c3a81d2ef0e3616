/*
 * Plays a live video stream full screen after asking the server whether the stream is open.
 * onResume either shows the not-on-Wi-Fi dialog or calls loadData. The presenter's answer arrives
 * in VideoOpenCallBack, which closes the screen when the stream is off or calls playVideo when it
 * is on. Player callbacks record mMediaPlayer, dismiss the loading dialog, and schedule a delayed
 * stop message whose handler returns result code 2. Network and push events, received through
 * EventBus only between onStart and onStop, can pause, reload or close the screen. The results set
 * by setResult tell the caller why it closed.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.dalretra.easyplayer.widget.media.TMVideoView;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayerActivity extends BaseParentsActivity {

    /**
     * Compared with VideoOpenEntity.getOpen(); any other value leaves the screen waiting with the
     * loading dialog shown.
     */
    private static final String VIDEO_OPEN = "1";
    private static final String VIDEO_NOT_OPEN = "0";

    private String mVideoUrl;
    private String mTitle;
    /**
     * Counts failed open-status requests; it is only incremented, so failures from earlier
     * loadData calls count toward the limit of three.
     */
    private int mRequestNum = 0;
    /**
     * Selects between setting the stream path the first time and resetting it on later plays.
     */
    private boolean mIsFirstPlay = true;
    /**
     * Set while an open-status request chain is running, so onResume, network changes and the
     * continue button cannot start a second one.
     */
    private boolean mIsLoadingData = false;
    boolean mIsMute = false;

    @BindView(R.id.videoView)
    TMVideoView videoView;
    @BindView(R.id.ivSoundControl)
    ImageView ivSoundControl;
    private LoadingDialog mLoadingDialog;
    /**
     * The handler's only message kind; the delayed message closes the screen with result code 2.
     */
    private static final int MESSAGE_STOPVIDEO = 1;
    private static final String PARAM_VIDEO = "param_video";
    private VideoListEntity mEntity;
    //0不打开,1打开
    private VideoOpenEntity mOpenEntity;
    private SmartLabPresenter mPresenter;

    /**
     * The entity is read back with getSerializableExtra, so it must travel as a Serializable
     * extra.
     */
    public static void showActivityForResult(Activity activity, int requestCode, VideoListEntity entity) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra(PARAM_VIDEO, entity);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_video_monitor_player;
    }

    @Override
    protected void initParams() {
        mEntity = (VideoListEntity) getIntent().getSerializableExtra(PARAM_VIDEO);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // mEntity comes from the launching intent and must be non-null here.
        mVideoUrl = mEntity.getLive_url();
        mTitle = mEntity.getLabel();
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = getString(R.string.title_video_list);
        }
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show(getString(R.string.msg_loading));
        // Requests are bound to the activity lifecycle until DESTROY, so their callbacks stop
        // after the activity is destroyed.
        mPresenter = new SmartLabPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    @Override
    protected void registerListener() {

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Every player callback stores the player so SoundControlClickListener can change
                // its volume.
                mMediaPlayer = iMediaPlayer;
                KLog.d("chwvideo", "onInfo:what=" + what + ",extra" + extra);
                // Info code 700 with extra 0 reloads the stream through playVideo.
                if (what == 700 && extra == 0) {
                    playVideo();
                }
                return false;
            }
        });

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                mMediaPlayer = iMediaPlayer;
                KLog.d("chwvideo", "onPrepared:");
                mLoadingDialog.dismiss();
                // The loading dialog is dismissed before start(), and its dismiss listener closes
                // the activity if the view is not playing at that moment.
                iMediaPlayer.start();

                if (mOpenEntity != null) {
                    Message message = Message.obtain();
                    message.what = MESSAGE_STOPVIDEO;
                    message.obj = mOpenEntity.getMsg();
                    // The long multiplier keeps the delay from overflowing int; 30 seconds becomes
                    // 30000 ms.
                    mHandler.sendMessageDelayed(message, mOpenEntity.getSeconds() * 1000L);
                }
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                mMediaPlayer = iMediaPlayer;
                KLog.d("chwvideo", "onError:what=" + what + ",extra" + extra);
                mLoadingDialog.dismiss();
                // An error during playback only pauses the stream; an error before playback shows
                // a toast chosen by network state and closes the screen.
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    if (NetworkUtils.isNetworkAvailable(VideoPlayerActivity.this)) {
                        SingletonToastUtils.showLongToast(R.string.msg_fail_vedio);
                    } else {
                        SingletonToastUtils.showToast(R.string.msg_net_exception);
                    }
                    finish();
                }
                // Returning true reports the error as handled.
                return true;
            }
        });
        ivSoundControl.setOnClickListener(new SoundControlClickListener(this));

        mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the loading dialog with no playback running closes the screen.
                if (!videoView.isPlaying()) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so network and push events only reach a
        // started activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a mobile connection nothing loads until the user presses continue in the not-on-Wi-Fi
        // dialog.
        if (NetworkUtils.isMobile(this)) {
            setNotWifiDialog(true);
        } else {
            setNotWifiDialog(false);
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here leaves the stream to be resumed through onResume and loadData.
        videoView.pause();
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
        videoView.release();
        // Removes the pending stop message so it cannot finish an already destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // The listener is cleared first so this dismiss does not call finish again.
        mLoadingDialog.setOnDismissListener(null);
        mLoadingDialog.dismiss();
        setNotWifiDialog(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive sticky mode needs API 19; hiding again on each focus gain restores full screen
        // after dialogs or system bars appear.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    final void loadData() {
        if (mIsLoadingData) {
            return;
        }
        // The flag is cleared only by a final answer in VideoOpenCallBack, not by its retries.
        mIsLoadingData = true;
        mLoadingDialog.show(getString(R.string.msg_loading));
        mPresenter.getIsVideoOpen(mEntity.get_id(), new VideoOpenCallBack());
    }

    MaterialDialog dialog;

    private void setNotWifiDialog(boolean isShow) {
        // A hide request with no dialog yet created does nothing, so onDestroy can call this
        // safely.
        if (!isShow && dialog == null) {
            return;
        }
        // The dialog is created once and reused, with continue and cancel wired to the throttled
        // listeners.
        if (dialog == null) {
            dialog = new MaterialDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(getString(R.string.msg_not_wifi));
            dialog.setPositiveButton(getString(R.string.msg_continue), new NotWifiContinueClickListener(this));
            dialog.setNegativeButton(getString(R.string.msg_cancel), new NotWifiCancelClickListener(this));
        }
        if (isShow) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    class VideoOpenCallBack implements IGetVideoIfOpenView {

        @Override
        public void onSuccess(VideoOpenEntity entity) {
            mIsLoadingData = false;
            // "0" closes with RESULT_OK after showing the server's message; "1" keeps the entity
            // so the stop timer and later replays can use it.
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
            mRequestNum++;
            // Retries with a fresh callback until three failures: failures one and two resend, and
            // the third shows an error and finishes.
            if (mRequestNum < 3) {
                mPresenter.getIsVideoOpen(mEntity.get_id(), new VideoOpenCallBack());
            } else {
                mIsLoadingData = false;
                SingletonToastUtils.showLongToast(getString(R.string.msg_request_error));
                finish();
            }
        }
    }

    private void playVideo() {
        // Shown on every play and dismissed by onPrepared or onError.
        mLoadingDialog.show(getString(R.string.msg_loading));
        if (mIsFirstPlay) {
            videoView.setVideoPath(mVideoUrl);
            // Stream cache level is set only on first play; later plays just reset the path.
            videoView.setLivestreamCacheLevel(800);
            videoView.start();
            mIsFirstPlay = false;
        } else {
            videoView.resetVideoPath(mVideoUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus status) {
        // Playback is paused on every network change before the new state is checked.
        videoView.pause();
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!NetworkUtils.isWifi(this)) {
                setNotWifiDialog(true);
            } else {
                setNotWifiDialog(false);
                // With the open status already known the stream replays directly; otherwise the
                // status is requested first.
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
    @Keep
    public void videoConfigChange(PushMessageEvent messageEvent) {
        PushMessageEntity pushMessageEntity = messageEvent.getMessageEntity();
        // Only service type 10 acts here: operate type 1 closes the screen only when the pushed
        // item id matches this video, and type 2 closes it for any video.
        if (pushMessageEntity.getService_type() == 10) {
            if (pushMessageEntity.getOperate_type() == 1) {
                if (pushMessageEntity.getItem_id().equals(mEntity.get_id())) {//单个
                    backAndResult(pushMessageEntity.getOperator_content());
                }
            } else if (pushMessageEntity.getOperate_type() == 2) {
                backAndResult(pushMessageEntity.getOperator_content());
            }
        }
    }

    private void backAndResult(String msg) {
        Intent intent = new Intent();
        intent.putExtra("result_back", msg);
        // RESULT_OK with "result_back" carries the pushed text back to the caller.
        setResult(RESULT_OK,intent);
        finish();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_STOPVIDEO:
                    // The caller receives the video id and the stop message as a two-element array
                    // under result code 2.
                    String[] videobackmsg = new String[]{mEntity.get_id(), (String) msg.obj};
                    Intent intent = new Intent();
                    intent.putExtra("result_video_id_msg", videobackmsg);
                    setResult(2, intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * Null until the first player callback; read by SoundControlClickListener.
     */
    IMediaPlayer mMediaPlayer;
}
