// Stand-in for the Getui push SDK (not served). There is no push server here: this PushManager is
// the device side only. initialize gives the app a client id (made once and kept in its own
// SharedPreferences, as a real install keeps its id) and starts the app's push service; the
// registered GTIntentService is started with the service pid and the client id, as the real
// service does once it has them. bindAlias remembers the alias and sendFeedbackMessage checks and
// logs the report; nothing goes out, so no command result comes back.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "client_id";
    /** Feedback action ids the SDK accepts from an app. */
    private static final int FEEDBACK_ACTION_MIN = 90001;
    private static final int FEEDBACK_ACTION_MAX = 90999;

    private static final PushManager sInstance = new PushManager();

    private Context mContext;
    private String mClientId;
    private String mAlias;
    private Class<? extends GTIntentService> mIntentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return sInstance;
    }

    public synchronized void initialize(Context context, Class<? extends Service> pushService) {
        mContext = context.getApplicationContext();
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        mClientId = prefs.getString(KEY_CLIENT_ID, null);
        if (mClientId == null) {
            mClientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, mClientId).apply();
        }
        if (pushService != null) {
            start(new Intent(mContext, pushService));
        }
        deliverClientId();
    }

    public synchronized void registerPushIntentService(Context context,
                                                       Class<? extends GTIntentService> service) {
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        mIntentService = service;
        deliverClientId();
    }

    /**
     * Binds the alias to this client id. False when the SDK is not initialized or the alias is
     * empty.
     */
    public synchronized boolean bindAlias(Context context, String alias) {
        if (mClientId == null || TextUtils.isEmpty(alias)) {
            return false;
        }
        mAlias = alias;
        return true;
    }

    /**
     * Reports that the app acted on a pushed message. False when the SDK is not initialized, an
     * id is missing or the action id is outside 90001..90999.
     */
    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId,
                                                    int actionId) {
        if (mClientId == null || TextUtils.isEmpty(taskId) || TextUtils.isEmpty(messageId)
                || actionId < FEEDBACK_ACTION_MIN || actionId > FEEDBACK_ACTION_MAX) {
            return false;
        }
        Log.d(TAG, "feedback task " + taskId + " message " + messageId + " action " + actionId
                + " from " + mClientId + (mAlias != null ? " (" + mAlias + ")" : ""));
        return true;
    }

    private void deliverClientId() {
        if (mClientId == null || mIntentService == null) {
            return;
        }
        start(new Intent(mContext, mIntentService)
                .putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_SERVICE_PID)
                .putExtra(GTIntentService.EXTRA_PID, Process.myPid()));
        start(new Intent(mContext, mIntentService)
                .putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, mClientId));
    }

    private void start(Intent intent) {
        try {
            mContext.startService(intent);
        } catch (RuntimeException e) {
            // A background start can be refused (Android 8+) or the service not be declared.
            Log.w(TAG, "cannot start " + intent.getComponent(), e);
        }
    }
}
