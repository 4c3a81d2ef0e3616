package com.cmcc.hbb.android.phone.parents.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service Getui's SDK keeps its push connection in (PushManager.initialize starts it). It
 * stays started until the system stops it, and is restarted after that; nothing binds to it.
 */
public class GetUiPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
