package com.cmcc.hbb.android.phone.parents.msgcenter.utils;

import android.content.Context;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.NotificationManage;
import com.cmcc.hbb.android.phone.parents.msgcenter.eventprocess.IMEventProcess;
import com.hx.hbb.phone.hbbcommonlibrary.event.IMStatusChangedEvent;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's side of the IM (Hyphenate), set up with the application: it logs the parent of a
 * restored session back in (the IM login itself is IMEventProcess's), shows a notification for
 * each message that reaches the parent outside the chat on screen, and logs out of the IM when
 * the account is taken over elsewhere (LoginConflictEvent).
 */
public class HuanXinHelper {
    public static final String TAG = "HuanXinHelper";
    /**
     * Conversation id of the chat on screen, "" when none: its messages are seen there and get no
     * notification.
     */
    public static String sCurrentChatIdentifier = "";
    /** EMError code of a connection lost to a login of the same IM user on another device. */
    private static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    private static HuanXinHelper sInstance;
    private Context mContext;

    private HuanXinHelper() {
    }

    public static synchronized HuanXinHelper getInstance() {
        if (sInstance == null) {
            sInstance = new HuanXinHelper();
        }
        return sInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        EMClient.getInstance().addConnectionListener(mConnectionListener);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A session restored at start logs the parent back into the IM, as the IM SDK does with
        // its saved login on a phone.
        if (ParentApplication.isLogin && !EMClient.getInstance().isConnected()) {
            IMEventProcess.getInstance().startIMService();
        }
    }

    /**
     * Called once the IM login succeeded: the conversations holding messages that came while the
     * parent was away get their notification.
     */
    public void loadMessage() {
        List<EMMessage> waiting = new ArrayList<>();
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getUnreadMsgCount() > 0 && conversation.getLastMessage() != null) {
                    waiting.add(conversation.getLastMessage());
                }
            }
        }
        notifyMessages(waiting);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginConflict(LoginConflictEvent event) {
        KLog.d(TAG, "account logged in elsewhere, leaving the IM");
        EMClient.getInstance().logout(true);
        if (mContext != null) {
            NotificationManage.clearAllIMNotification(mContext);
        }
    }

    private void notifyMessages(List<EMMessage> messages) {
        if (mContext == null) {
            return;
        }
        for (EMMessage message : messages) {
            if (!message.conversationId().equals(sCurrentChatIdentifier)) {
                NotificationManage.showIMNotification(mContext, IMUtils.createNotificationEntity(message));
            }
        }
    }

    private final EMConnectionListener mConnectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            EventBus.getDefault().post(new IMStatusChangedEvent());
        }

        @Override
        public void onDisconnected(int error) {
            if (error == USER_LOGIN_ANOTHER_DEVICE) {
                SharedPreferenceUtil.getInstance().putInteger("im_status_int", 1);
            }
            EventBus.getDefault().post(new IMStatusChangedEvent());
        }
    };

    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            notifyMessages(messages);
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
        public void onMessageRecalled(List<EMMessage> messages) {
        }
    };
}
