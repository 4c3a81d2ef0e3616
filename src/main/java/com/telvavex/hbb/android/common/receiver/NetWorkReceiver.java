package com.telvavex.hbb.android.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.telvavex.hbb.android.common.utils.NetworkUtils;

/**
 * Listens for connectivity broadcasts and tells its listener the network status after each one.
 * One instance serves one listener; register and unregister it on the same context.
 */
public class NetWorkReceiver extends BroadcastReceiver {

    private OnNetworkChangeListener listener;
    private boolean registered = false;

    public void registerReceiver(Context context, OnNetworkChangeListener listener) {
        if (context == null || registered) {
            return;
        }
        this.listener = listener;
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    public void unRegisterReceiver(Context context) {
        if (context == null || !registered) {
            return;
        }
        registered = false;
        listener = null;
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // Already gone with its context.
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            listener.onNetworkChange(NetworkUtils.getNetworkStatus(context));
        }
    }

    public interface OnNetworkChangeListener {
        void onNetworkChange(NetworkUtils.NetworkStatus networkStatus);
    }
}
