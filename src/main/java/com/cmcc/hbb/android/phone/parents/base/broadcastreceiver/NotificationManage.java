package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.model.IMNotificationEntity;
import com.telvavex.hbb.android.common.utils.SharedUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * IM chat notifications, one per conversation (tagged with its id, so a newer message of the same
 * conversation replaces the last one), and clearing them. As push notifications, they are shown
 * only while a parent is logged in and "setting_no_disturb" is off.
 */
public class NotificationManage {
    private static final int IM_NOTIFY_ID = 2;
    /** Conversation ids with an IM notification showing. */
    private static final Set<String> sIMTags = new HashSet<>();

    /**
     * Shows the message of a conversation; tapping opens the app.
     */
    public static void showIMNotification(Context context, IMNotificationEntity entity) {
        if (!ParentApplication.isLogin || SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent pendingIntent = launch == null ? null : PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), launch, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = TextUtils.isEmpty(entity.chatUser) ? context.getString(R.string.app_name) : entity.chatUser;
        Notification notify = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(entity.content)
                .setContentTitle(title)
                .setContentText(entity.content)
                .setNumber(entity.unreadCount)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        notify.flags |= Notification.FLAG_AUTO_CANCEL;
        synchronized (sIMTags) {
            sIMTags.add(entity.conversationId);
        }
        manager(context).notify(entity.conversationId, IM_NOTIFY_ID, notify);
    }

    /** Removes the IM notifications of every conversation. */
    public static void clearAllIMNotification(Context context) {
        NotificationManager manager = manager(context);
        synchronized (sIMTags) {
            for (String tag : sIMTags) {
                manager.cancel(tag, IM_NOTIFY_ID);
            }
            sIMTags.clear();
        }
    }

    /** Removes the IM notification of one conversation. */
    public static void clearAllIMNotification(Context context, String conversationId) {
        synchronized (sIMTags) {
            sIMTags.remove(conversationId);
        }
        manager(context).cancel(conversationId, IM_NOTIFY_ID);
    }

    /** Removes every notification of this app, push and IM. */
    public static void clearAllNotification(Context context) {
        synchronized (sIMTags) {
            sIMTags.clear();
        }
        manager(context).cancelAll();
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
