/*
 * Builds and posts status-bar notifications for push messages (notices, terminal-class tips,
 * check-ins, family activities, business operations, payments and mailbox messages) and cancels
 * them again. Each public show method picks the text, a notify tag (usually the item id) and an
 * activity to open, then hands off to the shared showNotification, which posts only while logged
 * in and while the do-not-disturb setting is off. The notice method builds its notification inline
 * under the same two conditions. Every post uses id 1 with a tag, and each tag is recorded in a
 * static set so that clearAllHomeNewsNotification can later cancel the tagged notifications as
 * well as the untagged one.
 */
package com.cmcc.hbb.android.phone.parents.base.broadcastreceiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.domain.classmoment.models.BusinessExeciseEntity;

import java.util.HashSet;
import java.util.Set;

public class PushNotificationManage {
    /**
     * Only cancelled here, through the untagged cancel(id) in clearAllIMNotification.
     */
    private static final int IM_NOTIFY_ID = 2;
    /**
     * Every notification this class posts uses this id, so the tag tells them apart: posting again
     * with the same tag replaces the earlier one, while a different tag adds a new entry.
     */
    private static final int HOMENEWS_NOTIFY_ID = 1;
    /**
     * Shares value 1 with HOMENEWS_NOTIFY_ID, so an untagged notification with this id is also
     * removed by cancel(HOMENEWS_NOTIFY_ID) in clearAllHomeNewsNotification.
     */
    public static final int LEAVING_NOTES_NOTIFICATION = 1;
    /**
     * Tags posted under id 1. cancel(id) alone reaches only untagged notifications, so these are
     * kept for clearAllHomeNewsNotification. Accessed only inside synchronized blocks.
     */
    private static final Set<String> HOMENEWS_TAGS = new HashSet<>();

    /**
     * 班级公告推送上来的消息
     *
     * @param context
     * @param messageEntity
     */
    public static void showNoticeNotification(Context context, PushMsgModel messageEntity) {
        // When not logged in, the whole method does nothing and the message is dropped silently.
        if(ParentApplication.isLogin){

            NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A fresh request code per call keeps each PendingIntent distinct, so
            // FLAG_UPDATE_CURRENT does not rewrite the extras of one already attached to an
            // earlier notification. Two calls in the same millisecond would share a code.
            int requestCode = (int) SystemClock.uptimeMillis();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, new Intent(context, MainActivity.class).putExtra("from", 1), PendingIntent.FLAG_UPDATE_CURRENT);

            String operatorName = "";

            // With service type 1 and operate type 2, an empty or null name leaves the prefix as
            // "". In every other case the name is used as it comes.
            if (messageEntity.getService_type() == 1 && messageEntity.getOperate_type() == 2) {
                if (!TextUtils.isEmpty(messageEntity.getOperator_name())) {
                    operatorName = messageEntity.getOperator_name();
                }
            } else {
                operatorName = messageEntity.getOperator_name();
            }

            String text_1 = "发布了一条通知公告,请点击查看";
            String text = operatorName + text_1;
            // Unlike the shared path, the ticker inserts a colon and a trailing mark after the
            // name, and the content intent opens MainActivity with "from" set to 1.
            Notification notify = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(operatorName + ":发布了一条通知公告,请点击查看！")
                    .setContentTitle("示例应用")
                    .setContentText(text)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
            notify.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动取消
            // 免打扰
            if (!SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
                // The operator name is the tag. When it is null the post is untagged, which
                // cancel(HOMENEWS_NOTIFY_ID) still clears.
                notifyManager.notify(messageEntity.getOperator_name(), HOMENEWS_NOTIFY_ID, notify);
                rememberHomeNewsTag(messageEntity.getOperator_name());
            }
        }

    }

    /**
     * 展示终端课堂相关消息的通知
     */
    public static void showTerminalClassNotification(Context context, PushMsgModel pushMessageEntity) {
        // Both the ticker and the body are resource templates filled with the current user name.
        String ticker = String.format(context.getString(R.string.msg_notification_ticker_terminal_class_tips), GlobalConstants.user_name);
        String notifyTag = pushMessageEntity.getItem_id();
        int notifyId = HOMENEWS_NOTIFY_ID;
        String content = String.format(context.getString(R.string.msg_notification_terminal_class_tips), GlobalConstants.user_name);
        // Passes a null PendingIntent, so this notification has no content intent to launch.
        showNotification(context, ticker, notifyTag, notifyId, content, null);
    }

    /**
     * 校车打卡
     */
    public static void showBusAttendanceNotification(Context context, PushMsgModel pushMessageEntity) {
        String notifyTag = pushMessageEntity.getItem_id();;
        int notifyId = HOMENEWS_NOTIFY_ID;
        String content = pushMessageEntity.getOperator_content();

        Intent intent = new Intent();
        // Operate types 4 and 5 open the check-in record screen and every other type opens bus
        // attendance. The empty Intent created above is replaced in both branches.
        if (pushMessageEntity.getOperate_type() == 4
                || pushMessageEntity.getOperate_type() == 5) {
            intent = CheckinRecordActivity.newInstence(context, true);
        } else {
            intent = BusAttendanceActivity.newInstence(context, true);
        }
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The operator content serves as both the ticker and the body text.
        showNotification(context, content, notifyTag, notifyId, content, pendingIntent);
    }

    /**
     * 班牌打卡
     */
    public static void showAttanceNotification(Context context, PushMsgModel pushMessageEntity) {
        String notifyTag = pushMessageEntity.getItem_id();;
        int notifyId = HOMENEWS_NOTIFY_ID;
        String content = pushMessageEntity.getOperator_content();

        // Unlike the bus variant, this always opens the check-in record screen.
        Intent intent = CheckinRecordActivity.newInstence(context, true);
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(context, content, notifyTag, notifyId, content, pendingIntent);
    }

    /**
     * 家庭活动通知
     *
     * @param pushMessageEntity
     */
    public static void showFamilyActivityNotification(Context context, PushMsgModel pushMessageEntity) {
        String notifyTag = pushMessageEntity.getItem_id();
        int notifyId = HOMENEWS_NOTIFY_ID;
        String content = String.format(context.getString(R.string.msg_notification_family_activity), pushMessageEntity.getClass_name());

        // Defaults to the details screen for the item. Type 2 replaces it with the H5 page for the
        // message's URL.
        Intent intent = FamilyDetailsActivity.getIntent(context, pushMessageEntity.getItem_id(), true);
        // 跳转到H5
        if (pushMessageEntity.getType() == 2) {
            intent = PureH5Activity.getIntent(context, pushMessageEntity.getUrl(), true);
        }
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(context, content, notifyTag, notifyId, content, pendingIntent);
    }

    /**
     * 业务操作通知
     *
     * @param pushMessageEntity
     */
    public static void showBusinessExeciseNotification(Context context, PushMsgModel pushMessageEntity) {
        String extend = pushMessageEntity.getExtend();
        // A null or empty extend field yields no notification at all.
        if (TextUtils.isEmpty(extend)) {
            return;
        }
        BusinessExeciseEntity entity = JsonParser.parse(extend, BusinessExeciseEntity.class);
        String notifyTag = pushMessageEntity.getItem_id();
        int notifyId = HOMENEWS_NOTIFY_ID;
        String notifyTitle = entity.getNotification_title();
        String content = entity.getNotification_content();
        String url = entity.getJump_url();

        Intent intent = PureH5Activity.getIntent(context, url, true);
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The parsed title is used as both the ticker and the content title, replacing the fixed
        // title of the shorter overload.
        showNotification(context, notifyTitle, notifyTag, notifyId, notifyTitle, content, pendingIntent);
    }

    /**
     * 消费记录推送
     *
     * @param pushMessageEntity
     */
    public static void showPayRecordNotification(Context context, PushMsgModel pushMessageEntity) {
        String notifyTag = pushMessageEntity.getItem_id();
        int notifyId = HOMENEWS_NOTIFY_ID;
        String content = pushMessageEntity.getOperator_content();

        Intent intent = MainActivity.getIntent(context);
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(context, content, notifyTag, notifyId, content, pendingIntent);
    }

    /**
     * 园长信箱通知
     *
     * @param pushMessageEntity
     */
    public static void showPrincipalMsgboxNotification(Context context, PushMsgModel pushMessageEntity) {
        String notifyTag = pushMessageEntity.getItem_id();
        int notifyId = HOMENEWS_NOTIFY_ID;
        String content = pushMessageEntity.getOperator_content();

        // Passes 3 to MainActivity.getIntent, unlike the pay-record path, which uses the
        // no-argument form.
        Intent intent = MainActivity.getIntent(context, 3);
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(context, content, notifyTag, notifyId, content, pendingIntent);
    }

    private static void showNotification(Context context, String ticker, String notifyTag, int notifyId, String content, PendingIntent pendingIntent) {
        // Supplies the fixed content title that most show methods use.
        showNotification(context, ticker, notifyTag, notifyId, "示例应用", content, pendingIntent);
    }

    private static void showNotification(Context context, String ticker, String notifyTag, int notifyId, String contentTitle, String content, PendingIntent pendingIntent) {
        // Same gates as the notice path: nothing happens unless logged in, and nothing is posted
        // while do-not-disturb is on.
        if(ParentApplication.isLogin){
            NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification notify = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker(ticker)
                    .setContentTitle(contentTitle)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .build();
            notify.flags |= Notification.FLAG_AUTO_CANCEL;// 点击后自动取消
            // 免打扰
            if (!SharedUtils.getBoolean(context, "setting_no_disturb", false)) {
                notifyManager.notify(notifyTag, notifyId, notify);
                // Recorded only after a real post, so the set never holds tags that were
                // suppressed by do-not-disturb.
                rememberHomeNewsTag(notifyTag);
            }
        }

    }

    public static void clearAllIMNotification(Context context) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes only the untagged id-2 notification. Tagged ones with id 2 would stay.
        notifyManager.cancel(IM_NOTIFY_ID);
    }

    private static void rememberHomeNewsTag(String tag) {
        // Null tags are skipped because those posts are untagged and already covered by
        // cancel(HOMENEWS_NOTIFY_ID).
        if (tag != null) {
            // Locks the set so that adding a tag cannot interleave with the iterate-and-clear in
            // clearAllHomeNewsNotification.
            synchronized (HOMENEWS_TAGS) {
                HOMENEWS_TAGS.add(tag);
            }
        }
    }

    public static void clearAllHomeNewsNotification(Context context) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This removes the untagged id-1 notification and the id-1 notifications posted with a
        // tag while this process has been running.
        notifyManager.cancel(HOMENEWS_NOTIFY_ID);
        synchronized (HOMENEWS_TAGS) {
            for (String tag : HOMENEWS_TAGS) {
                notifyManager.cancel(tag, HOMENEWS_NOTIFY_ID);
            }
            // Cleared under the same lock after cancelling, so a tag added concurrently is either
            // cancelled here or kept for the next call.
            HOMENEWS_TAGS.clear();
        }
    }

    public static void clearAllNotification(Context context) {
        NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification from this app, including IM ones. HOMENEWS_TAGS is left as it
        // is, and cancelling those tags later has no effect.
        notifyManager.cancelAll();
    }

}
