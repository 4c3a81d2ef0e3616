/*
 * Downloads a URL through the system DownloadManager into the public Downloads folder. When the
 * downloads provider is disabled, it instead opens the URL in another app via ACTION_VIEW. A
 * registered receiver opens the file named in each completion broadcast with a viewer chosen by
 * its MIME type. A ContentObserver on the downloads provider queries the row for mDownloadId and
 * posts downloaded bytes, total bytes and status to the caller's Handler. Both register methods
 * must run before startDownload for completion and progress to be seen, and unRegister releases
 * them.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.telvavex.hbb.android.common.utils.KLog;

/**
 * 使用说明
 * 1.创建对象
 * FileDownloadUtils fileDownloadUtil = new FileDownloadUtils(context);
 * 2.注册广播（推荐在onCreate()中注册）
 * fileDownloadUtil.registerDownloadCompleteReceiver();
 * 3.注册ContentObserver
 * fileDownloadUtil.registerDownloadChangeObserver(mHandler);
 * 4.开始下载
 * fileDownloadUtil.startDownload(url,extension);
 * 5.在mHandler中显示下载进度
 * @Override
 * public void handleMessage(Message msg) {
 * if (msg.what == FileDownloadUtils.DOWNLOAD_PROGRESS_WHAT){
 * int done = msg.arg1;
 * int total = msg.arg2;
 * }
 * }
 * 6.解注册
 * fileDownloadUtil.unRegister();
 */
public class FileDownloadUtils {

    private static final String TAG = FileDownloadUtils.class.getSimpleName();

    private DownloadManager mDownloadManager;
    private DownloadCompleteReceiver mDownloadCompleteReceiver;
    private DownloadChangeObserver mDownloadChangeObserver;
    private Context mContext;
    /**
     * Holds -1 until startDownload enqueues. Each enqueue overwrites it, so progress always
     * follows the most recent download only.
     */
    private long mDownloadId = -1;

    /**
     * The what code of the progress messages sent to the caller's Handler.
     */
    public static final int DOWNLOAD_PROGRESS_WHAT = 1;

    public FileDownloadUtils(Context context) {
        // The application context is kept so that the helper does not hold on to an Activity while
        // registered.
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns this so that it can be chained with registerDownloadChangeObserver.
     */
    public FileDownloadUtils registerDownloadCompleteReceiver() {
        //注册广播监听系统的下载完成事件。
        mDownloadCompleteReceiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // No sender permission is required, so the system download provider's broadcast is delivered.
        mContext.registerReceiver(mDownloadCompleteReceiver, intentFilter);
        return this;
    }

    /**
     * notifyForDescendants is true, so a change to any row under the downloads URI triggers
     * onChange. Because the observer is built with the handler, callbacks run on that handler's
     * thread.
     */
    public FileDownloadUtils registerDownloadChangeObserver(Handler handler) { // 监听下载进度
        mDownloadChangeObserver = new DownloadChangeObserver(handler);
        mContext
                .getContentResolver()
                .registerContentObserver(
                        Uri.parse("content://downloads/my_downloads"), true,
                        mDownloadChangeObserver);
        return this;
    }

    /**
     * Skips any component that was never registered.
     */
    public void unRegister() {
        if (mDownloadCompleteReceiver != null)
            mContext.unregisterReceiver(mDownloadCompleteReceiver);

        if (mDownloadChangeObserver != null)
            mContext.getContentResolver().unregisterContentObserver(
                    mDownloadChangeObserver);
    }


    /**
     * The extension is lower-cased before lookup, so "PDF" becomes "pdf". An unknown extension
     * gives a null MIME type, and the overload then leaves the request's type unset.
     */
    public void startDownload(String url,String extension) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        extension = extension.toLowerCase();
        String mimeType = mime.getMimeTypeFromExtension(extension);
        startDownload(url, null, null, mimeType);
    }

    /**
     * When the provider is disabled, the URL is handed to another app and nothing is enqueued, so
     * no id, completion broadcast or progress follows.
     */
    public void startDownload(String url, String userAgent, String contentDisposition, String mimetype){
        if (isDownloadManagerDisable()){
            downloadBySystemApp(url);
            return;
        }
        // 指定下载地址
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (!TextUtils.isEmpty(mimetype)){
            request.setMimeType(mimetype);
        }
        // Cookies that the WebView cookie store holds for this URL are sent with the request.
        String cookies = CookieManager.getInstance().getCookie(url);
        request.addRequestHeader("cookie", cookies);
        if (!TextUtils.isEmpty(userAgent)){
            request.addRequestHeader("User-Agent", userAgent);
        }
        // guessFileName builds the name from Content-Disposition, the URL path or the MIME type.
        // The same name serves as the notification title and as the file name in Downloads.
        String filename = URLUtil.guessFileName(url,contentDisposition,mimetype);
        request.setTitle(filename);
        request.setDescription("云尚云文件下载中...");
        request.allowScanningByMediaScanner();
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //指定下载路径和下载文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        //获取下载管理器
        mDownloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载任务加入到下载队列，返回下载任务ID
        mDownloadId = mDownloadManager.enqueue(request);
        Toast.makeText(mContext, "开始下载...", Toast.LENGTH_LONG).show();
    }

    /**
     * Reads the enabled setting of the system downloads provider package. A default or enabled
     * state counts as usable. getApplicationEnabledSetting throws IllegalArgumentException if the
     * package is not installed.
     */
    public boolean isDownloadManagerDisable(){
        int state = mContext.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        return state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
    }

    public void downloadBySystemApp(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is required because mContext is the application context, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            KLog.d(TAG, (intent!=null)?intent.toUri(0):null);
            if (intent != null) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // Uses the id from the broadcast, not mDownloadId, so the download this
                    // broadcast names is the one opened.
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    KLog.d(TAG, "downloadId:" + id);
                    DownloadManager downloadManager =  (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    String mimeType = downloadManager.getMimeTypeForDownloadedFile(id);
                    KLog.d(TAG, "mimetype:" + mimeType);
                    if (TextUtils.isEmpty(mimeType)){
                        mimeType = "*/*";
                    }
                    Uri uri = downloadManager.getUriForDownloadedFile(id);
                    KLog.d(TAG, "uri:" + uri);
                    // getUriForDownloadedFile returns null when the download did not succeed, and
                    // nothing is opened in that case.
                    if (uri != null) {
                        Intent handlerIntent = new Intent(Intent.ACTION_VIEW);
                        handlerIntent.setDataAndType(uri, mimeType);
                        handlerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(handlerIntent);
                    }
                }
            }
        }
    }


    private class DownloadChangeObserver extends ContentObserver {

        private Handler mHandler;

        public DownloadChangeObserver(Handler handler) {
            super(handler);
            mHandler = handler;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateView();
        }

        private void updateView() {
            // Slots hold downloaded bytes, total bytes and status. If no row matches, the message
            // carries -1, -1 and status 0.
            int[] bytesAndStatus = new int[] { -1, -1, 0 };
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadId);
            Cursor c = null;
            try {
                c = mDownloadManager.query(query);
                if (c != null && c.moveToFirst()) {
                    // 已经下载的字节数
                    bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    // 总需下载的字节数
                    bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // 状态所在的列索引
                    bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                // The cursor is closed in finally, so it is released even if getColumnIndexOrThrow
                // throws.
                if (c != null) {
                    c.close();
                }
            }

            KLog.d(TAG, "下载进度:" + bytesAndStatus[0] + "/" + bytesAndStatus[1]);


            //发送消息（通知调用者）
            Message msg = mHandler.obtainMessage(DOWNLOAD_PROGRESS_WHAT,bytesAndStatus[0],bytesAndStatus[1],bytesAndStatus[2]);
            // For example, 512 of 2048 bytes arrives as arg1=512 and arg2=2048, with the status
            // boxed as an Integer in obj.
            mHandler.sendMessage(msg);
        }

    }



}
