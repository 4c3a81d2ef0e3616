/*
 * beginDown queues one request with DownloadManager, saving to the app's external downloads folder
 * as the package name plus ".apk". Before queuing, it registers a CompleteReceiver on the
 * application context. The id from enqueue is kept in mDownloadId. The receiver ignores completion
 * broadcasts for other ids. On the matching one it unregisters itself and calls onComplete.
 * onComplete queries the row's status and either starts the installer or reports failure through
 * the handler.
 */
package com.telvavex.hbb.android.common.utils.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.telvavex.hbb.android.common.R;

/**
 * Downloads a new version's APK with the system download manager and opens the installer when it
 * is complete. A failure is reported to the handler: message what 0 with arg1 the download
 * manager's reason code (-1 when no download could be started).
 */
public class ApkDownloadInstallManager {

    public static final int WHAT_DOWNLOAD_FAILED = 0;
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Handler mHandler;
    private final Context mContext;
    private long mDownloadId = -1;

    public ApkDownloadInstallManager(Handler handler, Context context) {
        mHandler = handler;
        // The receiver is registered and unregistered on this application context, so both calls
        // must use this same context.
        mContext = context.getApplicationContext();
    }

    public void beginDown(String url) {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        BroadcastReceiver receiver = null;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(APK_MIME_TYPE);
            request.setTitle(mContext.getString(R.string.common_apk_download_title));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS,
                    mContext.getPackageName() + ".apk");
            // Registering before enqueue means a download that finishes at once cannot be missed.
            // receiver is set only after registering succeeds, so the catch unregisters only a
            // receiver that was registered.
            BroadcastReceiver complete = new CompleteReceiver();
            mContext.registerReceiver(complete,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            receiver = complete;
            mDownloadId = downloadManager.enqueue(request);
        } catch (RuntimeException e) {
            // A bad url, no external storage or a disabled download manager.
            e.printStackTrace();
            if (receiver != null) {
                mContext.unregisterReceiver(receiver);
            }
            notifyFailed(-1);
        }
    }

    private void notifyFailed(int reason) {
        if (mHandler != null) {
            mHandler.sendMessage(mHandler.obtainMessage(WHAT_DOWNLOAD_FAILED, reason, 0));
        }
    }

    private void onComplete(DownloadManager downloadManager) {
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));
        // These defaults report a failure with reason -1 when no row matches the id.
        int status = DownloadManager.STATUS_FAILED;
        int reason = -1;
        try {
            if (cursor != null && cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Only a successful status asks for the file's uri; a null uri, even after success, is
        // reported as a failure with the row's reason.
        Uri apk = status == DownloadManager.STATUS_SUCCESSFUL ? downloadManager.getUriForDownloadedFile(mDownloadId) : null;
        if (apk == null) {
            notifyFailed(reason);
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apk, APK_MIME_TYPE);
        // NEW_TASK is needed to start an activity from the application context, and the read grant
        // lets the installer open the downloaded file's uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(install);
    }

    private class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The id check means only the download queued here leads on to the installer.
            if (id != mDownloadId) {
                return;
            }
            context.getApplicationContext().unregisterReceiver(this);
            onComplete((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        }
    }
}
