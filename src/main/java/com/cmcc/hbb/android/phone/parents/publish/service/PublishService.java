/*
 * Publishes class moments from a started Service. Callers build the start intent with one of the
 * two newIntent overloads. onStartCommand unpacks the extras, and startTask wraps them in a
 * TopicSend, which starts the upload through a PublishPresenter and also acts as that presenter's
 * view. Each task is tracked in tasksResult and is marked ended when it reports success or
 * failure; once every tracked task has ended, the service stops itself. The static show and cancel
 * helpers post and remove notifications by id.
 */
package com.cmcc.hbb.android.phone.parents.publish.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.publish.presenter.PublishPresenter;
import com.cmcc.hbb.android.phone.parents.publish.view.IPublishView;
import com.telvavex.hbb.android.common.datacollect.DataCollector;
import com.telvavex.hbb.android.common.utils.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PublishService extends Service {

    private static final String TAG = PublishService.class.getSimpleName();

    /**
     * These extra keys are shared by newIntent and onStartCommand, so a value written under one
     * key must be read under the same key.
     */
    private static final String PARAM_PUBLISH_TYPE = "publish_type";
    private static final String TOPIC_CONTENT = "topic_content";
    private static final String TOPIC_SYNC_TO_CLASS = "topic_sync_to_class";
    private static final String TOPIC_RESOUCE_TYPE = "topic_resouce_type"; //0 图片 1视频
    private static final String TOPIC_SOURCE_IMAGE = "topic_source_image";
    private static final String TOPIC_COMPRESS_IMAGE = "topic_compress_image";

    private static final String TOPIC_VIDEO_URL = "topic_video_url";
    private static final String TOPIC_COVER_URL = "topic_cover_url";

    /**
     * Maps each started task to whether it has ended. Entries are never removed, so the map keeps
     * every task started by this service instance.
     */
    private Map<TopicSend, Boolean> tasksResult = new HashMap<>();

    /**
     *  ------ 图片
     * @param context
     * @param publishType
     * @param text
     * @param sync_to_class
     * @param sourceImgs
     * @param compressImgs
     * @return
     */
    public static Intent newIntent(Context context, int publishType, String text, String sync_to_class, ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(PARAM_PUBLISH_TYPE, publishType);
        intent.putExtra(TOPIC_CONTENT, text);
        intent.putExtra(TOPIC_SYNC_TO_CLASS, sync_to_class);
        intent.putStringArrayListExtra(TOPIC_SOURCE_IMAGE, sourceImgs);
        intent.putStringArrayListExtra(TOPIC_COMPRESS_IMAGE, compressImgs);
        return intent;
    }


    /**
     * ------- 视频
     * @param context
     * @param publishType
     * @param text
     * @param sync_to_class
     * @param coverUrl
     * @param videoUrl
     * @return
     */
    public static Intent newIntent(Context context, int publishType, String text, String sync_to_class, String coverUrl, String videoUrl) {
        // Resource type 1 routes the task to publishVideo. The image list extras are left absent
        // and are read back as null.
        Intent intent = new Intent(context, PublishService.class);
        intent.putExtra(PARAM_PUBLISH_TYPE, publishType);
        intent.putExtra(TOPIC_RESOUCE_TYPE, 1);
        intent.putExtra(TOPIC_SYNC_TO_CLASS, sync_to_class);
        intent.putExtra(TOPIC_CONTENT, text);
        intent.putExtra(TOPIC_COVER_URL, coverUrl);
        intent.putExtra(TOPIC_VIDEO_URL, videoUrl);
        return intent;

    }

    public PublishService() {
    }

    @Nullable @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is possible because START_STICKY lets the system restart the service
        // without redelivering an intent; in that case no new task is started. Missing extras fall
        // back to publish type 1 and resource type 0.
        if (intent != null) {
            int publish_type = intent.getIntExtra(PARAM_PUBLISH_TYPE, 1);
            int resouce_type = intent.getIntExtra(TOPIC_RESOUCE_TYPE, 0);
            String content = intent.getStringExtra(TOPIC_CONTENT);
            String sync_to_class = intent.getStringExtra(TOPIC_SYNC_TO_CLASS);
            ArrayList<String> sourceImgs = intent.getStringArrayListExtra(TOPIC_SOURCE_IMAGE);
            ArrayList<String> compressImgs = intent.getStringArrayListExtra(TOPIC_COMPRESS_IMAGE);
            String coverUrl = intent.getStringExtra(TOPIC_COVER_URL);
            String videoUrl = intent.getStringExtra(TOPIC_VIDEO_URL);

            startTask(publish_type, resouce_type, content, sync_to_class, sourceImgs, compressImgs, coverUrl, videoUrl,null);
        }
        return START_STICKY;
    }

    /**
     * Each call creates a task, starts it at once and records it as not ended. When endTask is
     * non-null, it is passed to stopServiceIfTasksAreEnd to be marked ended. onStartCommand always
     * passes null.
     */
    public void startTask(int publish_type, int resouce_type, String content, String sync_to_class,
                          ArrayList<String> sourceImgs, ArrayList<String> compressImgs,
                          String coverUrl, String videoUrl,
                          TopicSend endTask) {
        TopicSend task = new TopicSend(publish_type, resouce_type, content, sync_to_class, sourceImgs, compressImgs, coverUrl, videoUrl);
        task.startPublish();
        tasksResult.put(task, false);

        if (endTask != null) {
            stopServiceIfTasksAreEnd(endTask);
        }
    }

    /**
     * Marks endTask as ended, then scans all tasks, and any single unfinished task keeps the
     * service running. For example, with tasks A and B started, A's success leaves B at false, so
     * nothing stops. B's later failure makes both true, so the foreground notification is removed
     * and the service stops.
     */
    private void stopServiceIfTasksAreEnd(TopicSend endTask) {
        tasksResult.put(endTask, true);
        boolean isAllTaskEnd = true;
        Set<TopicSend> taskSet = tasksResult.keySet();
        for (TopicSend send : taskSet) {
            if (!tasksResult.get(send)) {
                isAllTaskEnd = false;
                break;
            }
        }
        if (isAllTaskEnd) {
            stopForeground(true);
            stopSelf();
        }
    }



    /**
     * Holds one post's parameters and receives that post's result, because it is passed to the
     * presenter as the IPublishView.
     */
    private class TopicSend implements IPublishView {

        private int publishType;//发布类型
        private int resouceType; //0 图片  1视频
        private String text;//内容
        private String sync_to_class;//是否同步班级圈
        private ArrayList<String> sourceImgs;//原图地址
        private ArrayList<String> compressImgs;//压缩图片地址
        private String coverUrl; //视频封面
        private String videoUrl; //视频
        public TopicSend(int publishType, int resouceType, String text, String sync_to_class, ArrayList<String> sourceImgs, ArrayList<String> compressImgs, String coverUrl, String videoUrl) {
            this.publishType = publishType;
            this.resouceType = resouceType;
            this.text = text;
            this.sync_to_class = sync_to_class;
            this.sourceImgs = sourceImgs;
            this.compressImgs = compressImgs;
            this.coverUrl = coverUrl;
            this.videoUrl = videoUrl;
        }

        public void startPublish() {
            PublishPresenter presenter = new PublishPresenter(this);
            ///区别图片发布 还是 视频发布
            if (resouceType == 0) { //图片
                presenter.publish(publishType, text, sync_to_class, sourceImgs, compressImgs);
            } else if (resouceType == 1) { //视频
                presenter.publishVideo(publishType, text, sync_to_class, coverUrl, videoUrl);
            }
        }

        /**
         * Success is logged and marks this task as ended in tasksResult.
         */
        @Override public void onSuccess() {
            // 发布成功  记录日志
            KLog.d(TAG, "发布成功");
            // The instance itself must be passed, because TopicSend does not override equals or
            // hashCode and the map matches tasks by identity.
            stopServiceIfTasksAreEnd(TopicSend.this);

        }

        @Override public void onFail(Throwable throwable) {
            // 发布失败  记录并上报
            KLog.d(TAG, "发布失败：" + throwable.getMessage() );

            // The analytics reporting is wrapped so that an error while collecting device info or
            // sending it cannot skip showing the error and marking the task ended below.
            try {
                String deviceInfo = DataCollector.collectDeviceInfo(getApplication()).toString();
                MobclickAgent.reportError(getApplication(), deviceInfo);
                MobclickAgent.reportError(getApplication(), throwable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DataExceptionUtils.showException(throwable);
            stopServiceIfTasksAreEnd(TopicSend.this);
        }
    }

    public static void show(Context context, Notification notification, int id) {
        // Posting with an id that is already showing replaces that notification, and cancel with
        // the same id removes it.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(id, notification);
    }

    public static void cancel(Context context, int id) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }
}
