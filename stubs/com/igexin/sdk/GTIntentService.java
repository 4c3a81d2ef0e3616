// Stand-in for the Getui push SDK (not served): the app's receiver of push events. The push
// service (PushManager here) starts it with an Intent naming the event in EXTRA_EVENT and its
// value in the other extras; onHandleIntent, on the IntentService's worker thread as on a phone,
// hands each event to the callback the app overrides.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public static final String EXTRA_EVENT = "gt_event";
    /** int pid of the push service process */
    public static final String EXTRA_PID = "gt_pid";
    /** String client id */
    public static final String EXTRA_CLIENT_ID = "gt_client_id";
    /** boolean: connected to the push server */
    public static final String EXTRA_ONLINE = "gt_online";
    /** a GTTransmitMessage, GTCmdMessage or GTNotificationMessage */
    public static final String EXTRA_MESSAGE = "gt_message";

    public static final int EVENT_SERVICE_PID = 1;
    public static final int EVENT_CLIENT_ID = 2;
    public static final int EVENT_MESSAGE_DATA = 3;
    public static final int EVENT_ONLINE_STATE = 4;
    public static final int EVENT_COMMAND_RESULT = 5;
    public static final int EVENT_NOTIFICATION_ARRIVED = 6;
    public static final int EVENT_NOTIFICATION_CLICKED = 7;

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = getApplicationContext();
        switch (intent.getIntExtra(EXTRA_EVENT, 0)) {
            case EVENT_SERVICE_PID:
                onReceiveServicePid(context, intent.getIntExtra(EXTRA_PID, 0));
                break;
            case EVENT_CLIENT_ID:
                onReceiveClientId(context, intent.getStringExtra(EXTRA_CLIENT_ID));
                break;
            case EVENT_MESSAGE_DATA:
                onReceiveMessageData(context,
                        (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
                break;
            case EVENT_ONLINE_STATE:
                onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_ONLINE, false));
                break;
            case EVENT_COMMAND_RESULT:
                onReceiveCommandResult(context,
                        (GTCmdMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
                break;
            case EVENT_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(context,
                        (GTNotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
                break;
            case EVENT_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(context,
                        (GTNotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
                break;
            default:
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
