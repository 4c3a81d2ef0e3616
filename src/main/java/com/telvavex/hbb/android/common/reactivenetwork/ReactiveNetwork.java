/*
 * Turns connectivity broadcasts into an RxJava Observable of ConnectivityStatus.
 * observeConnectivity registers one receiver per subscriber and ties its removal to that
 * subscriber. The receiver and the first emit both read the state through getConnectivityStatus,
 * which maps NetworkUtils' status onto the enum.
 */
package com.telvavex.hbb.android.common.reactivenetwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.telvavex.hbb.android.common.utils.NetworkUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Watches connectivity broadcasts as an Observable.
 */
public class ReactiveNetwork {

    /**
     * Emits the current status on subscription, then the new status after each connectivity
     * broadcast; a status equal to the previous one is not repeated. The broadcast receiver is
     * registered per subscriber and unregistered when it unsubscribes.
     */
    public Observable<ConnectivityStatus> observeConnectivity(final Context context) {
        // The receiver is registered and unregistered on this one context, which outlives the
        // caller's activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return Observable.create(new Observable.OnSubscribe<ConnectivityStatus>() {
            @Override
            public void call(final Subscriber<? super ConnectivityStatus> subscriber) {
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(getConnectivityStatus(appContext));
                        }
                    }
                };
                appContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                // The cleanup is attached before the first emit, so a subscriber that unsubscribes
                // inside onNext still removes the receiver; the catch covers a second removal.
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        try {
                            appContext.unregisterReceiver(receiver);
                        } catch (IllegalArgumentException e) {
                            // Already unregistered.
                        }
                    }
                }));
                // If the subscriber had already unsubscribed, RxJava ran the cleanup as soon as it
                // was added, so nothing is emitted.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(getConnectivityStatus(appContext));
                }
            }
        }).distinctUntilChanged();
    }

    private static ConnectivityStatus getConnectivityStatus(Context context) {
        // Any other status from NetworkUtils counts as OFFLINE.
        switch (NetworkUtils.getNetworkStatus(context)) {
            case WIFI:
                return ConnectivityStatus.WIFI_CONNECTED;
            case MOBILE:
                return ConnectivityStatus.MOBILE_CONNECTED;
            case OTHER:
                return ConnectivityStatus.UNKNOWN;
            default:
                return ConnectivityStatus.OFFLINE;
        }
    }
}
