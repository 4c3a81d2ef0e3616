package com.yunshangyun.parents.host;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import standin.BackendServer;

/**
 * What the screen-level job tests do as a person with a phone does: the app's process started
 * against the stand-in server on a free port, a login, taps on what shows a text, waiting for the
 * app's requests.
 */
public final class Phone {

    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "hbb123456";

    private Phone() {
    }

    /** A new app process (a new default EventBus) whose configured endpoints point at a new server. */
    public static BackendServer startWithServer() throws Exception {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        ParentApplication.sIsConflictLogin.set(false);
        RuntimeEnvironment.getApplication();
        // One JVM runs every test: ARouter, started once, would open screens from the first test's app.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, RuntimeEnvironment.getApplication());
        String endpoint = "http://127.0.0.1:" + freePort() + "/";
        pointEndpointsAt(endpoint);
        BackendServer server = BackendServer.forEndpoint(endpoint);
        server.start();
        return server;
    }

    /**
     * The phone's media player (Robolectric's) plays any sound or stream it is given (ten minutes of
     * it) and, prepared, reports the video size of the stream (the class cameras' 640 x 480) as a
     * phone's does. Returns the players made from now on.
     */
    public static List<MediaPlayer> devicePlayer() {
        List<MediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 640);
            ReflectionHelpers.setField(shadow, "videoHeight", 480);
            made.add(player);
        });
        return made;
    }

    /** The device makes the surfaces of a screen that comes: each surface's holder callbacks hear of it. */
    public static void surfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaces(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Every loopback endpoint the configs named points at this address (also after the app reads its configs again). */
    public static void pointEndpointsAt(String endpoint) throws Exception {
        for (Field field : EnvUrlConstants.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                    && field.get(null) != null && ((String) field.get(null)).startsWith("http://127.0.0.1:")) {
                field.set(null, ((String) field.get(null)).replaceFirst("http://127\\.0\\.0\\.1:\\d+/", endpoint));
            }
        }
    }

    /** A stand-in server (not started yet) on a free port, where the data layer's API_ENDPOINT points. */
    public static BackendServer serverOnFreePort() throws Exception {
        EnvUrlConstants.API_ENDPOINT = "http://127.0.0.1:" + freePort() + "/";
        return BackendServer.forEndpoint(EnvUrlConstants.API_ENDPOINT);
    }

    /** The seeded parent logs in on the login screen; returns once the main screen is asked for. */
    public static void logIn() throws Exception {
        logIn(PHONE, PASSWORD);
    }

    /** This parent logs in on the login screen; returns once the main screen is asked for. */
    public static void logIn(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, password);
        login.onLogin();
        until(login::isFinishing);
        next(login);
    }

    /** Taps the view showing this text: its clickable parent takes the tap, or the list it is a row of. */
    public static void tap(View root, String text) throws Exception {
        until(() -> find(root, text) != null);
        for (View view = find(root, text); view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view.isClickable()) {
                view.performClick();
                break;
            }
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view showing this text in the dialog. */
    public static void tap(Dialog dialog, String text) throws Exception {
        tap(dialog.getWindow().getDecorView(), text);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next screen the app asked for (from this activity, or from the app for routed screens). */
    public static Intent next(Activity activity) throws Exception {
        final Intent[] started = {null};
        until(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Lets the app's posted work, its frames and its requests go on until done, up to 10 s. */
    public static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    public static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The first visible view under root showing exactly this text. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible text views under root, each followed by "|". */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
