/*
 * Chat screen for one single or group conversation on the Hyphenate chat client, covering text,
 * voice and image messages. The base activity's hooks read the intent extras, build the title and
 * list, wire the input controls, then bindData loads the conversation and queues the first
 * refresh. Every list change goes through messages on mHandler, and refreshData drops a request
 * while another refresh is still queued. Outgoing messages are stamped with sender attributes in
 * sendMessage, and the shared status callback queues further refreshes. Listeners and the static
 * current-chat id are set in onResume and removed or cleared in onPause.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.util.StudentDataUtils;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HuanxinChatAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMLoginCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.utils.HuanXinHelper;
import com.hx.hbb.phone.hbbcommonlibrary.audio.AudioPlayManager;
import com.hx.hbb.phone.hbbcommonlibrary.audio.AudioRecordManager;
import com.hx.hbb.phone.hbbcommonlibrary.audio.IAudioRecordListener;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMGroupChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hx.hbb.phone.hbbcommonlibrary.model.BottomMenuItem;
import com.hx.hbb.phone.hbbcommonlibrary.window.BottomMenuPopupWindow;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.telvavex.hbb.android.common.permission.RecordAudioTest;
import com.telvavex.hbb.android.common.utils.FileUtils;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.ScreenUtils;
import com.telvavex.hbb.android.common.utils.ScrollShowBtnUtil;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerContainer;
import com.telvavex.hbb.android.common.widget.pullloadhistory.LoadMoreRecylerHandler;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class HuanxinChatActivity extends BaseParentsActivity {

    /**
     * Intent extra keys; getIntent writes them and initParams reads them back, so both sides must
     * use the same constants.
     */
    private static final String PARAM_CONVERSATION_TYPE = "conversation_type";
    private static final String PARAM_TO_CHAT_USER_NAME = "to_chat_user_name";
    private static final String PARAM_CURRENT_CHAT_USER = "current_chat_user";
    private static final String PARAM_CURRENT_CHAT_USER_AVATAR = "current_chat_user_avatar";
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.ivAudio)
    ImageView ivAudio;
    @BindView(R.id.btnAudio)
    Button btnAudio;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.llCenter)
    LinearLayout llCenter;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;

    @BindView(R.id.llIMExceptionTips)
    LinearLayout llIMExceptionTips;
    @BindView(R.id.tvIMExceptionTips)
    TextView tvIMExceptionTips;
    @BindView(R.id.tvIMReconnect)
    TextView tvIMReconnect;

    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;

    private HuanxinChatAdapter mAdapter;
    /**
     * Assigned only in initConversation; the handler, onResume, loadMoreData and the message
     * listener all dereference it.
     */
    EMConversation mConversation;
    private EMConversation.EMConversationType mConversationType;
    private LinearLayoutManager mLinearLayoutManager;
    private String mToChatUserName;
    private String mCurrentChatUser;
    private String mCurrentChatUserAvatar;
    private LoadingDialog mLoadingDialog;
    /**
     * Message codes handled in mHandler.handleMessage; EditTextClickListener sends the literal 3,
     * which must stay equal to MSG_WHAT_SCROLL_TO_END.
     */
    private static final int MSG_WHAT_REFRESH_DATA_SEEK_TO = 1;
    private static final int MSG_WHAT_REMOVE_DATA = 2;
    private static final int MSG_WHAT_SCROLL_TO_END = 3;
    private static final int MSG_WHAT_ADD_HISTORY_DATA = 4;
    /**
     * Holds 40 in dp until initParams converts it to pixels in place. It is then used as the top
     * offset when history is prepended.
     */
    private int mShowOneItemHeight = 40;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_chat;
    }

    /**
     * Builds the launch intent with getIntent and starts it from the given context.
     */
    public static void showActivity(Context context, int conversationType, String toChatUserName,
                                    String currentChatUser, String currentChatUserAvatar) {
        Intent intent = getIntent(context, conversationType, toChatUserName, currentChatUser, currentChatUserAvatar);
        context.startActivity(intent);
    }

    public static Intent getIntent(Context context, int conversationType, String toChatUserName,
                                   String currentChatUser, String currentChatUserAvatar) {
        Intent intent = new Intent(context, HuanxinChatActivity.class);
        intent.putExtra(PARAM_CONVERSATION_TYPE, conversationType);
        intent.putExtra(PARAM_TO_CHAT_USER_NAME, toChatUserName);
        intent.putExtra(PARAM_CURRENT_CHAT_USER, currentChatUser);
        intent.putExtra(PARAM_CURRENT_CHAT_USER_AVATAR, currentChatUserAvatar);
        return intent;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        mToChatUserName = intent.getStringExtra(PARAM_TO_CHAT_USER_NAME);
        // Maps the stored ordinal back to the enum, falling back to Chat when the extra is absent;
        // an int outside 0 to values().length - 1 would throw an ArrayIndexOutOfBoundsException.
        mConversationType = EMConversation.EMConversationType.values()[intent.getIntExtra(PARAM_CONVERSATION_TYPE, EMConversation.EMConversationType.Chat.ordinal())];
        mCurrentChatUser = intent.getStringExtra(PARAM_CURRENT_CHAT_USER);
        mCurrentChatUserAvatar = intent.getStringExtra(PARAM_CURRENT_CHAT_USER_AVATAR);
        mShowOneItemHeight = ScreenUtils.dip2px(this, mShowOneItemHeight);
        // Publishes the open conversation id in a static field; onResume sets it again and onPause
        // clears it to an empty string.
        HuanXinHelper.sCurrentChatIdentifier = mToChatUserName;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ScrollShowBtnUtil.addLayoutListener(llCenter, llBottom, 0);
        titleBar.setTitle(mToChatUserName);
        // A group title comes from the locally cached group if one exists; otherwise a placeholder
        // built from the class name is shown and a server fetch is started.
        if (mConversationType == EMConversation.EMConversationType.GroupChat) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(mToChatUserName);
            if (group != null) {
                titleBar.setTitle(group.getGroupName());
            } else {
                titleBar.setTitle(getString(R.string.format_list_title_group_chat, GlobalConstants.className));
                //从服务器取一次最新的群信息
                asyncGetGroupFromServer();
            }
        } else {
            titleBar.setTitle(mCurrentChatUser);
        }

        tvIMReconnect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvIMReconnect.getPaint().setAntiAlias(true);

        mAdapter = new HuanxinChatAdapter(this, mConversationType);
        // Only single chats have a fixed peer avatar; group rows are not given one here.
        if (mConversationType == EMConversation.EMConversationType.Chat) {
            mAdapter.updateChatUserAvatar(mCurrentChatUserAvatar);
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10f);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });

        tvIMReconnect.setOnClickListener(new ReconnectClickListener(HuanxinChatActivity.this));

        // The load-more request runs 500 ms later through mHandler, so loadMoreData runs on the
        // main thread; onPause removes any pending run.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                    }
                }, 500);
            }
        });
        // throttleFirst passes the first tap and ignores further taps within the next 1000 ms, so
        // one burst of taps sends the text only once.
        RxView.clicks(tvSend).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sendTextMessage(etContent.getText().toString());
            }
        });
        // Gaining focus scrolls to the last message after 50 ms, the same delayed scroll as a tap
        // on the field.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT_SCROLL_TO_END, 50);
                }
            }
        });
        etContent.setOnClickListener(new EditTextClickListener(this));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                String content = etContent.getText().toString();
                // Send is enabled only while the field has non-blank content.
                if (!StringUtils.isBlank(content)) {
                    tvSend.setEnabled(true);
                } else {
                    tvSend.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivAudio.setOnClickListener(new AudioToggleClickListener(this));

        // Hold-to-talk: press starts recording, release stops and destroys it, and moving decides
        // between continuing and the cancel state.
        btnAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The permission test runs only on press and only when no earlier test this resume
                // has succeeded. On failure the event is rewritten to ACTION_CANCEL, which matches
                // no case below, so no recording starts.
                if (event.getAction() == MotionEvent.ACTION_DOWN && !mHasRecordPermission) {
                    if (!hasRecordAudioPermission()) {
                        showSettingDialog(R.string.permission_record_audio_denied);
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnAudio.setBackgroundResource(R.drawable.shape_im_btn_voice_pressed_bg);
                        btnAudio.setText(R.string.im_release_end);
                        AudioRecordManager.getInstance(HuanxinChatActivity.this).startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        btnAudio.setBackgroundResource(R.drawable.shape_im_btn_voice_normal_bg);
                        btnAudio.setText(R.string.im_please_to_talk);
                        // Stop comes before destroy; the finished file is delivered through the
                        // listener's onFinish set in initAudioRecordManager.
                        AudioRecordManager.getInstance(HuanxinChatActivity.this).stopRecord();
                        AudioRecordManager.getInstance(HuanxinChatActivity.this).destroyRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //判断手指是否滑出button
                        if (!isAudioRecordCancelled(view, event)) {
                            AudioRecordManager.getInstance(HuanxinChatActivity.this).continueRecord();
                        } else {
                            AudioRecordManager.getInstance(HuanxinChatActivity.this).willCancelRecord();
                        }

                        break;
                }
                // Returning false leaves the event to the button's own touch handling after this
                // listener.
                return false;
            }
        });
        ivImg.setOnClickListener(new SelectImageClickListener(this));
        mAdapter.setOnItemOptListener(new HuanxinChatAdapter.OnItemOptListener() {
            @Override
            public void onOpt(EMMessage emMessage, int optType, int position) {
                // Resend offers resend and delete asks to delete. Any other value is ignored.
                if (optType == HuanxinChatAdapter.OPT_TYPE_RESEND) {
                    showConfirmResendPopWin(emMessage, position);
                } else if (optType == HuanxinChatAdapter.OPT_TYPE_DELETE) {
                    showConfirmDialog(emMessage.getMsgId(), position);
                }
            }
        });
    }

    /**
     * Cache of the last permission test result; onResume resets it to false so permission is
     * tested again after returning from settings.
     */
    boolean mHasRecordPermission = false;

    /**
     * Runs RecordAudioTest and stores its result. Any Throwable leaves the cache unchanged and the
     * method returns false.
     */
    final boolean hasRecordAudioPermission() {
        boolean granted = false;
        try {
            granted = new RecordAudioTest().test();
            mHasRecordPermission = granted;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return granted;
    }

    /**
     * Shows a dialog that cannot be cancelled: the positive button opens permission settings
     * through OpenSettingClickListener, and the negative button only dismisses it.
     */
    final void showSettingDialog(@StringRes int msgId) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(msgId).setPositiveButton(R.string.permission_button_setting, new OpenSettingClickListener(this, dialog)).setNegativeButton(R.string.permission_button_cancel, new CancelSettingClickListener(this, dialog)).setCanCelable(false).show();
    }

    @Override
    protected void bindData() {
        // initConversation must run first, because the queued refresh reads mConversation when the
        // handler processes it.
        initConversation();
        refreshData(SEEK_TO_LAST_POS);
        initAudioRecordManager();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        String toChatUserName = intent.getStringExtra(PARAM_TO_CHAT_USER_NAME);
        // When the same conversation is reopened the intent is passed on normally. A different
        // target, or a missing extra (equals returns false for null), finishes this screen and
        // starts a fresh one, so initParams reads the new extras.
        if (mToChatUserName.equals(toChatUserName)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HuanXinHelper.sCurrentChatIdentifier = mToChatUserName;
        changeIMTipsStatus();
        // Forces a new permission test on the next voice attempt, for example after the user has
        // changed it in settings.
        mHasRecordPermission = false;
        IMEventProcess.getInstance().register(mIMLoginCallback);
        EMClient.getInstance().chatManager().addMessageListener(mEMMessageListener);
        // The message listener is removed while paused, so messages that arrived meanwhile are
        // picked up here through the unread count.
        if (mConversation.getUnreadMsgCount() > 0) {
            refreshData(SEEK_TO_LAST_POS);
        }
        NotificationManage.clearAllIMNotification(this, mToChatUserName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared while the screen is hidden; onResume restores it.
        HuanXinHelper.sCurrentChatIdentifier = "";
        hideSoftInput();
        etContent.clearFocus();
        IMEventProcess.getInstance().unRegister(mIMLoginCallback);
        EMClient.getInstance().chatManager().removeMessageListener(mEMMessageListener);
        AudioPlayManager.getInstance().stopPlay();
        // Drops queued refreshes, scrolls, history inserts and the delayed load-more run.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * -1 滚到最后一条
     * -2 不改变当前位置
     */
    private static final int SEEK_TO_LAST_POS = -1;
    private static final int SEEK_TO_NONE = -2;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down, if the focused view is an EditText and the touch falls outside its
        // vertical band, the keyboard is hidden and focus cleared before normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                hideSoftInput();
                etContent.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request code 22 matches selectImg; only the first path in output_list is sent, and
            // an empty or missing list sends nothing.
            if (requestCode == 22) {
                ArrayList<String> images = data.getStringArrayListExtra("output_list");
                if (images != null && images.size() > 0) {
                    sendImageMessage(images.get(0));
                }
            }
        }
    }

    /**
     * Gets the conversation, creating it when absent (third argument true), and marks everything
     * read. Fewer than 20 messages in memory are then topped up from the database. For example, 5
     * loaded of 100 stored loads 15 messages older than the first loaded one; with nothing loaded
     * the id stays null.
     */
    private void initConversation() {
        mConversation = EMClient.getInstance().chatManager().getConversation(mToChatUserName, mConversationType, true);
        mConversation.markAllMessagesAsRead();
        final List<EMMessage> msgs = mConversation.getAllMessages();
        int msgCount = msgs != null ? msgs.size() : 0;
        // 已加载的消息不足20条时从本地数据库补足
        if (msgCount < mConversation.getAllMsgCount() && msgCount < 20) {
            String msgId = null;
            if (msgs != null && msgs.size() > 0) {
                msgId = msgs.get(0).getMsgId();
            }
            mConversation.loadMoreMsgFromDB(msgId, 20 - msgCount);
        }

    }

    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread, so
     * refreshData calls from chat-client callback threads are applied on the UI thread.
     */
    Handler mHandler = new Handler() {

        // Re-reads the full in-memory message list, marks it read, and for group chats lets the
        // adapter record the newest received group messages before swapping the data in.
        private void refresh() {
            final List<EMMessage> datas = mConversation.getAllMessages();
            mConversation.markAllMessagesAsRead();
            //群聊时校准最新收到的群消息
            if (mConversation.getType() == EMConversation.EMConversationType.GroupChat) {
                mAdapter.addOrUpdateNewestReceivedGroupMsgs(datas);
            }
            mAdapter.swapData(datas);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_REFRESH_DATA_SEEK_TO:
                    refresh();
                    // For example, seek -1 with 30 items becomes 29 and scrolls there, while seek
                    // -2 fails the range check and keeps the current position.
                    int seek = msg.arg1;
                    if (seek == -1) {
                        seek = mAdapter.getItemCount() - 1;
                    }
                    if (seek >= 0 && seek <= mAdapter.getItemCount() - 1) {
                        mLinearLayoutManager.scrollToPosition(seek);
                    }
                    break;
                case MSG_WHAT_REMOVE_DATA:
                    int pos = msg.arg1;
                    // arg1 is used as the adapter position to remove.
                    mAdapter.removeAt(pos);
                    break;
                case MSG_WHAT_SCROLL_TO_END:
                    mLinearLayoutManager.scrollToPosition(mAdapter.getItemCount() - 1);
                    break;
                case MSG_WHAT_ADD_HISTORY_DATA:
                    // The history batch from loadMoreData is prepended. For example, with 20
                    // added, position 21 is placed mShowOneItemHeight pixels below the top.
                    final List<EMMessage> msgs = (List<EMMessage>) msg.obj;
                    mAdapter.addTopAll(msgs);
                    if (msgs != null && msgs.size() > 0) {
                        mLinearLayoutManager.scrollToPositionWithOffset(msgs.size() + 1, mShowOneItemHeight);
                    }
                    break;
            }
        }
    };

    private void refreshData(int seek) {
        // A refresh already waiting causes this call to be dropped along with its seek value. So a
        // queued -2 absorbs a later -1, and no scroll to the end happens for it.
        if (!mHandler.hasMessages(MSG_WHAT_REFRESH_DATA_SEEK_TO)) {
            Message msg = mHandler.obtainMessage(MSG_WHAT_REFRESH_DATA_SEEK_TO);
            msg.arg1 = seek;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Loads up to 20 messages older than the first one in memory. Exactly 20 tells the container
     * more may exist; fewer or none ends loading with no more available.
     */
    private void loadMoreData() {
        String startMsgId = "";
        if (mConversation.getAllMessages().size() > 0) {
            startMsgId = mConversation.getAllMessages().get(0).getMsgId();
        }
        final List<EMMessage> msgs = mConversation.loadMoreMsgFromDB(startMsgId, 20);
        if (msgs.size() > 0) {

            Message msg = mHandler.obtainMessage(MSG_WHAT_ADD_HISTORY_DATA);
            msg.obj = msgs;
            mHandler.sendMessage(msg);

            if (msgs.size() != 20) {
                loadMoreRecylerContainer.loadMoreFinish(false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(true);
            }
        } else {
            loadMoreRecylerContainer.loadMoreFinish(false);
        }
    }

    /**
     * Compares raw screen coordinates with the button's screen position. For example, a button at
     * x 100 and width 200 cancels for raw x below 100 or above 300, or y more than 40 pixels above
     * its top; moving below the button never cancels.
     */
    private boolean isAudioRecordCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {

            return true;
        }

        return false;
    }

    /**
     * Sets the recorder's maximum voice duration, ensures the im_audio directory exists as the
     * save path, and installs a listener that drives the recording popup and sends the result.
     */
    private void initAudioRecordManager() {
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
        File directory = FileUtils.getFilePath(this, "im_audio");

        if (!directory.exists()) {
            directory.mkdirs();
        }
        AudioRecordManager.getInstance(this).setAudioSavePath(directory.getAbsolutePath());
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            private TextView mStateTV, mTimerTV;
            private ImageView mStateIV;
            private PopupWindow mRecordWindow;

            // Builds a full-screen popup centred on rlContainer and marks it non-touchable; the
            // other tip methods update its views while it exists.
            @Override
            public void initTipView() {
                View view = View.inflate(HuanxinChatActivity.this, R.layout.popup_im_audio_layout, null);
                mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
                mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
                mTimerTV = (TextView) view.findViewById(R.id.rc_audio_timer);
                mRecordWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRecordWindow.showAtLocation(rlContainer, Gravity.CENTER, 0, 0);
                mRecordWindow.setFocusable(true);
                mRecordWindow.setOutsideTouchable(false);
                mRecordWindow.setTouchable(false);
            }

            // Replaces the volume icon with the remaining counter value while recording continues.
            @Override
            public void setTimeoutTipView(int counter) {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.GONE);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.im_voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.shape_round_corner_voice_transparent_style);
                    mTimerTV.setText(String.format("%s", counter));
                    mTimerTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void setRecordingTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_1);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.im_voice_rec);
                    mStateTV.setBackgroundResource(R.drawable.shape_round_corner_voice_transparent_style);
                    mTimerTV.setVisibility(View.GONE);
                }
            }

            @Override
            public void setAudioShortTipView() {
                if (mRecordWindow != null) {
                    mStateIV.setImageResource(R.drawable.ic_volume_wraning);
                    mStateTV.setText(R.string.im_voice_short);
                }
            }

            @Override
            public void setCancelTipView() {
                if (mRecordWindow != null) {
                    mTimerTV.setVisibility(View.GONE);
                    mStateIV.setVisibility(View.VISIBLE);
                    mStateIV.setImageResource(R.drawable.ic_volume_cancel);
                    mStateTV.setVisibility(View.VISIBLE);
                    mStateTV.setText(R.string.im_voice_cancel);
                    mStateTV.setBackgroundResource(R.drawable.shape_round_corner_voice_style);
                }
            }

            // Dismisses the popup and clears the view references. The other tip setters check
            // mRecordWindow first, so they do nothing until initTipView runs again.
            @Override
            public void destroyTipView() {
                if (mRecordWindow != null) {
                    mRecordWindow.dismiss();
                    mRecordWindow = null;
                    mStateIV = null;
                    mStateTV = null;
                    mTimerTV = null;
                }
            }

            @Override
            public void onStartRecord() {

            }

            // Resets the button look, then sends a voice message only if the recorded file exists
            // on disk.
            @Override
            public void onFinish(Uri audioPath, int duration) {
                btnAudio.setBackgroundResource(R.drawable.shape_im_btn_voice_normal_bg);
                btnAudio.setText(R.string.im_please_to_talk);
                File file = new File(audioPath.getPath());
                if (file.exists()) {
                    sendVoiceMessage(file.getAbsolutePath(), duration);
                }
            }

            @Override
            public void onAudioDBChanged(int db) {
                // Buckets the level by 5: for example, 12 gives 2 and ic_volume_3, and 35 or more
                // falls to the default ic_volume_8. Integer division sends -1 to -4 to bucket 0,
                // and -5 or lower to the default.
                switch (db / 5) {
                    case 0:
                        mStateIV.setImageResource(R.drawable.ic_volume_1);
                        break;
                    case 1:
                        mStateIV.setImageResource(R.drawable.ic_volume_2);
                        break;
                    case 2:
                        mStateIV.setImageResource(R.drawable.ic_volume_3);
                        break;
                    case 3:
                        mStateIV.setImageResource(R.drawable.ic_volume_4);
                        break;
                    case 4:
                        mStateIV.setImageResource(R.drawable.ic_volume_5);
                        break;
                    case 5:
                        mStateIV.setImageResource(R.drawable.ic_volume_6);
                        break;
                    case 6:
                        mStateIV.setImageResource(R.drawable.ic_volume_7);
                        break;
                    default:
                        mStateIV.setImageResource(R.drawable.ic_volume_8);
                        break;
                }
            }
        });
    }

    /**
     * Voice mode hides the text field and switches the toggle icon to the keyboard;
     * hideAudioButton below is its exact inverse.
     */
    final void showAudioButton() {
        btnAudio.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.GONE);
        ivAudio.setImageResource(R.drawable.ic_cheat_keyboard);
    }

    final void hideAudioButton() {
        btnAudio.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        ivAudio.setImageResource(R.drawable.ic_cheat_voice);
    }

    /**
     * Opens the album picker in mode 1 with request code 22, which onActivityResult checks.
     */
    final void selectImg() {
        Intent selectImgIntent = new Intent(this, AlbumMediaActivity.class);
        selectImgIntent.putExtra("mode", 1);
        startActivityForResult(selectImgIntent, 22);
    }

    /**
     * Only vertical position is checked: a touch whose y lies strictly between the EditText's
     * window top and bottom keeps the keyboard. A focused view that is not an EditText never hides
     * it.
     */
    private boolean isHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int top = l[1];
            int bottom = top + v.getHeight();
            return !(ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Checks in priority order: not joined to the class hides the banner; then no network; then
     * stored IM status 2; then status 1; then a disconnected client; otherwise the banner is
     * hidden.
     */
    private void changeIMTipsStatus() {
        if (!StudentDataUtils.isAlreadyJoinClass(GlobalConstants.classId)) {
            hideIMExceptionTips();
            return;
        }

        int imStatus = SharedPreferenceUtil.getInstance().getInteger("im_status_int", 0);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError();
        } else if (imStatus == 2) {
            // 用户未注册
            showUserNotFoundError();
        } else if (imStatus == 1) {
            showKickOutTips();
        } else if (!EMClient.getInstance().isConnected()) {
            showIMLoginOut();
        } else {
            hideIMExceptionTips();
        }
    }

    /**
     * The network and user-not-found banners hide the reconnect link; the kick-out and logged-out
     * banners below show it.
     */
    private void showNetworkError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_network_error);
    }

    private void showUserNotFoundError() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.GONE);
        tvIMExceptionTips.setText(R.string.page_im_user_not_found_error);
    }

    private void showKickOutTips() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_kick_out);
    }

    private void showIMLoginOut() {
        llIMExceptionTips.setVisibility(View.VISIBLE);
        tvIMReconnect.setVisibility(View.VISIBLE);
        tvIMExceptionTips.setText(R.string.page_im_login_out);
    }

    private void hideIMExceptionTips() {
        llIMExceptionTips.setVisibility(View.GONE);
    }

    /**
     * The loading dialog is dismissed by mIMLoginCallback, which is registered only between
     * onResume and onPause.
     */
    final void startIMService() {
        mLoadingDialog.show(R.string.dialog_im_connecting_tips);
        hideIMExceptionTips();
        IMEventProcess.getInstance().startIMService();
    }

    /**
     * Resend resets the message's time and status to CREATE, then passes it through sendMessage
     * again, which re-stamps the attributes and callback. The menu is anchored to the title bar
     * after the keyboard is hidden.
     */
    private void showConfirmResendPopWin(final EMMessage message, int position) {
        BottomMenuPopupWindow bottomMenuPopupWindow = new BottomMenuPopupWindow(HuanxinChatActivity.this);
        bottomMenuPopupWindow.setMunuItem(new BottomMenuItem(R.string.action_im_resend, R.color.primaryColor),
                new BottomMenuItem(R.string.action_im_cancel, R.color.primaryColor));

        bottomMenuPopupWindow.setOnItemClickListener(new BottomMenuPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick() {
                message.setMsgTime(System.currentTimeMillis());
                message.setStatus(EMMessage.Status.CREATE);
                sendMessage(message);
            }
        });
        //把输入法隐藏
        hideSoftInput();
        bottomMenuPopupWindow.showPopupWindow(titleBar);
    }

    /**
     * The confirm button hands the message id and adapter position to ConfirmDeleteClickListener;
     * cancel only dismisses the dialog.
     */
    private void showConfirmDialog(final String msgId, int pos) {
        final MaterialDialog dialog = new MaterialDialog(HuanxinChatActivity.this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new ConfirmDeleteClickListener(this, dialog, msgId, pos))
                .setNegativeButton(getString(R.string.btn_cancel), new CancelDeleteClickListener(this, dialog)).show();
    }

    /**
     * Both result callbacks have empty bodies, so nothing on this screen reacts to the fetch.
     */
    private void asyncGetGroupFromServer() {
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(mToChatUserName, new EMValueCallBack<EMGroup>() {

            @Override
            public void onSuccess(EMGroup value) {
            }

            @Override
            public void onError(int error, String errorMsg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onIMStatusChanged(IMStatusChangedEvent ignore) {
        changeIMTipsStatus();
    }

    /**
     * A change event for this conversation's id closes the screen, unless it is already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onIMGroupChanged(IMGroupChangedEvent groupChangedEvent) {
        if (mToChatUserName.equals(groupChangedEvent.groupId)) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * The sender stamps its own name and avatar into these attributes in sendMessage, so a
     * received message carries the peer's details; missing attributes become empty strings. Only
     * single chats update the title and avatar.
     */
    private void updateChatUserInfoByReceivedMsg(EMMessage message) {
        mCurrentChatUser = message.getStringAttribute("currentChatUser", "");
        mCurrentChatUserAvatar = message.getStringAttribute("currentChatUserAvatar", "");

        if (message.getChatType() == EMMessage.ChatType.Chat) {
            titleBar.setTitle(mCurrentChatUser);
            mAdapter.updateChatUserAvatar(mCurrentChatUserAvatar);
        }
    }

    /**
     * Login results are posted to the UI thread before any view or dialog is touched; an error
     * re-evaluates the banner instead of just hiding it.
     */
    private IMLoginCallback mIMLoginCallback = new IMLoginCallback() {
        @Override
        public void onSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                    mLoadingDialog.dismiss();
                }
            });
        }

        @Override
        public void onError(int code, String error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mLoadingDialog.dismiss();
                    changeIMTipsStatus();
                }
            });
        }
    };

    /**
     * Receives messages off the UI thread; view work is posted with runOnUiThread, while
     * refreshData goes through mHandler.
     */
    private EMMessageListener mEMMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideIMExceptionTips();
                }
            });
            for (final EMMessage message : messages) {
                String username;
                //群组消息
                if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                    username = message.getTo();
                } else {
                    username = message.getFrom();
                }

                // A message belongs to this screen if the group target or sender, its recipient,
                // or its conversation id equals mToChatUserName. It is then marked read, updates
                // the peer info and triggers a scroll-to-end refresh.
                if (username.equals(mToChatUserName) || message.getTo().equals(mToChatUserName) || message.conversationId().equals(mToChatUserName)) {
                    mConversation.markMessageAsRead(message.getMsgId());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateChatUserInfoByReceivedMsg(message);
                        }
                    });
                    refreshData(SEEK_TO_LAST_POS);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> list) {

        }
    };

    /**
     * Rejects only an empty string, showing a toast. Otherwise the field is cleared before
     * sending, which also disables the send button through the text watcher.
     */
    private void sendTextMessage(String message) {
        boolean isConentEmpty = TextUtils.isEmpty(message);
        if (isConentEmpty) {
            SingletonToastUtils.showToast(R.string.toast_msg_im_content_empty);
        } else {
            etContent.setText("");
            EMMessage emMessage = EMMessage.createTxtSendMessage(message, mToChatUserName);
            sendMessage(emMessage);
        }
    }

    //录音结束后调用
    protected void sendVoiceMessage(String filePath, int length) {
        EMMessage emMessage = EMMessage.createVoiceSendMessage(filePath, length, mToChatUserName);
        sendMessage(emMessage);
    }

    private void sendImageMessage(String imagePath) {
        EMMessage emMessage = EMMessage.createImageSendMessage(imagePath, false, mToChatUserName);
        sendMessage(emMessage);
    }


    /**
     * Group messages get the group chat type, and single-chat messages carry the peer's display
     * avatar and title. Every message also carries the sender's own avatar, name, relation to the
     * active student and device type, plus the shared status callback. After sending, the list
     * refreshes and scrolls to the last item.
     */
    private void sendMessage(EMMessage message) {
        if (message != null) {
            if (mConversationType == EMConversation.EMConversationType.GroupChat) {
                message.setChatType(EMMessage.ChatType.GroupChat);
            } else {
                message.setAttribute("displayAvatar", mCurrentChatUserAvatar);
                message.setAttribute("displayTitle", mCurrentChatUser);
            }
            message.setAttribute("currentChatUserAvatar", GlobalConstants.user_avatar);
            message.setAttribute("currentChatUser", GlobalConstants.user_name);
            message.setAttribute("relation", ParentConstant.currentActiveStudent.getRelation());
            message.setAttribute("deviceType", "android");
            message.setMessageStatusCallback(mEMCallBack);
            //发送消息
            EMClient.getInstance().chatManager().sendMessage(message);
            refreshData(-1);
        }
    }

    /**
     * One callback shared by every sent message; success, error and each progress report queue a
     * refresh that keeps the scroll position, and they are merged while one is pending.
     */
    private EMCallBack mEMCallBack = new EMCallBack(){

        @Override
        public void onSuccess() {
            refreshData(-2);
        }

        @Override
        public void onError(int code, String error) {
            // Errors are only logged; the refresh lets the adapter show the message's new status.
            KLog.d(HuanXinHelper.TAG, "code:" + code + ",error:" + error);
            refreshData(-2);
        }

        @Override
        public void onProgress(int progress, String status) {
            refreshData(-2);

        }
    };
}
