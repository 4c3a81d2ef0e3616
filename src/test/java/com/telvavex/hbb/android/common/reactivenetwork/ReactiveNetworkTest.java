/*
 * Verifies that observeConnectivity emits the current status on subscription and then one status
 * per connectivity broadcast. It maps no active network to OFFLINE, a Wi-Fi network to
 * WIFI_CONNECTED and a mobile network to MOBILE_CONNECTED. Each change is driven by setting the
 * shadow ConnectivityManager's active network, sending CONNECTIVITY_ACTION and idling the main
 * looper so the receiver runs. After unsubscribe, a further broadcast must add nothing.
 */
package com.telvavex.hbb.android.common.reactivenetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReactiveNetworkTest {

    @Test
    public void emitsTheNewStatusOnEachConnectivityChange() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network at subscription time, the first emission is OFFLINE, before any
        // broadcast is sent.
        shadowOf(cm).setActiveNetworkInfo(null);
        final List<ConnectivityStatus> seen = new ArrayList<>();
        Subscription subscription = new ReactiveNetwork().observeConnectivity(context)
                .subscribe(new Action1<ConnectivityStatus>() {
                    @Override
                    public void call(ConnectivityStatus status) {
                        seen.add(status);
                    }
                });

        // The shadow's active network is changed before the broadcast is sent, so the receiver
        // sees the new network when the broadcast is handled.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is queued on the main looper. Without idling it, the receiver would
        // not run and the list would keep only the first entry.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // Once unsubscribed, the OFFLINE broadcast below must not reach the list. That is why the
        // expected list ends with MOBILE_CONNECTED and has no second OFFLINE.
        subscription.unsubscribe();
        shadowOf(cm).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(ConnectivityStatus.OFFLINE, ConnectivityStatus.WIFI_CONNECTED,
                ConnectivityStatus.MOBILE_CONNECTED), seen);
    }
}
