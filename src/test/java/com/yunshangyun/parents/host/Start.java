package com.yunshangyun.parents.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonArray;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import standin.BackendServer;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.NumberPicker;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContentResolver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import org.robolectric.shadows.ShadowNetworkInfo;
import com.google.gson.JsonObject;
import com.hyphenate.chat.IMServer;
import android.app.Service;
import android.content.pm.ProviderInfo;
import android.support.v4.view.ViewPager;
import org.robolectric.shadows.ShadowEnvironment;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's start on its host here (Robolectric): the stand-in server starts, Robolectric creates
 * the manifest's application, then the manifest's launcher activity is started as a phone starts
 * it. Each screen's visible texts are printed and a PNG of it is saved in target/screens/.
 *
 * Steps to try jobs, given as -Dsteps="step;step;...", one screen printed after each:
 *   tap:TEXT       taps the shown view that shows TEXT (or whose id name is TEXT; TEXT#N the N-th; or the item a
 *                  container of that id shows), in a showing pop-up or dialog first; a disabled
 *                  view is not tapped
 *   scroll:ID      a finger drags the view with id name ID upwards (its content scrolls on)
 *                  (in a pop-up picker: its wheel turns one option on)
 *   pull:ID        a finger drags the view with id name ID down from its top (pull to refresh)
 *   scrollup:ID    a finger drags it downwards (its content scrolls back)
 *   picture:NAME   a photo NAME.jpg is on the device (in DCIM/Camera, as the camera left it)
 *   server:down    the server stops answering (its data stays); server:up  it answers again
 *   route:PATH     a link the app is handed (a push, a page) opens the screen of that ARouter path
 *   longtap:TEXT   long-presses the shown view that shows TEXT (or whose id name is TEXT)
 *   hold:ID=MS     holds a finger on the view with id name ID for MS milliseconds, then lifts it
 *   im:FROM=TEXT   the IM user FROM (a teacher's user_id) sends TEXT from her phone to this phone
 *   network:off    the phone's network goes (and with it the IM connection); network:on: it is back
 *   type:ID=TEXT   types TEXT into the field with id name ID
 *   back           presses back (a showing pop-up or dialog closes first)
 *   wait:MS        lets MS milliseconds of the app's time pass (its clock and the wall clock)
 *   sms:ID         types the newest code the server texted (its sms_outbox) into the field ID
 *   captcha:ID     types the code of the newest picture the server drew (its captchas) into ID
 *   restart        closes every screen, starts the app anew and then its launcher (its data stays)
 *   promotion:URL  the school puts up a promotion for everyone (a picture opening the page URL)
 *   elsewhere:PHONE  the parent with that phone logs in on another phone (the server's new token,
 *                  and the IM: this phone's IM user is logged out)
 *   push:JSON      the push service hands JSON (a pass-through message) to the app's push intent service
 *   notification:TEXT  taps the shown notification whose text holds TEXT
 *   scan:TEXT      the camera of the scanner shown sees a code holding TEXT
 *   open:NAME,KEY=TEXT,...  another app starts the manifest's screen NAME with text extras
 * The device has a camera app (DeviceCamera) and a media store (DeviceMediaStore). A started
 * service runs. A screen that a step starts comes to the front as on a phone, and hands its result back to the
 * screen that started it for one as it closes. Only what is shown is printed and
 * tapped: views that are visible and lie inside the window (not in another tab's page, not scrolled
 * out of their list), on a phone-sized screen.
 *
 * Run through the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    private BackendServer server;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The request code each screen was started with by the one below it (-1: no result asked). */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();
    private int shot;
    private int services;
    private int toastsShown;
    private int pushes;
    private final Set<Notification> notificationsShown = new HashSet<>();
    private int downloadsShown;
    private List<MediaPlayer> players;
    private Class<? extends Activity> first;

    @Before
    public void startServer() throws Exception {
        String configs = new String(Files.readAllBytes(Paths.get("src/main/assets/hbb_configs.xml")),
                StandardCharsets.UTF_8);
        Matcher api = Pattern.compile("<api_endpoint>(.*?)</api_endpoint>").matcher(configs);
        api.find();
        server = BackendServer.forEndpoint(api.group(1));
        server.start();
        // The device's shared storage (DCIM, Pictures ...), one folder for every way of naming it.
        java.nio.file.Path storage = RuntimeEnvironment.getTempDirectory().create("sdcard");
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        DeviceCamera.install();
        // Its user has allowed the app the camera and the microphone in the phone's settings (the
        // app asks for neither; its dialog sends the user there).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // The app's own content providers (its file provider ...), started as a phone starts them.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS
                        | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        players = Phone.devicePlayer();
        show("start", open(first, main));
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (!step.trim().isEmpty()) {
                show(step.trim(), run(step.trim()));
            }
        }
    }

    private Activity current() {
        return screens.get(screens.size() - 1).get();
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        Phone.surfaces(controller.get().getWindow().getDecorView());
        settle();
        return controller.get();
    }

    private Activity run(String step) throws Exception {
        Activity activity = current();
        if (step.startsWith("tap:")) {
            // A showing pop-up or dialog is in front of the screen: its views are tried first.
            View view = null;
            for (View popup : popups(activity)) {
                view = view != null ? view : find(popup, step.substring(4));
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            view = view == null && dialog != null && dialog.isShowing() && dialog.getWindow() != null
                    ? find(dialog.getWindow().getDecorView(), step.substring(4)) : view;
            view = view != null ? view : find(activity.getWindow().getDecorView(), step.substring(4));
            if (view == null) {
                System.out.println("  (nothing on the screen shows \"" + step.substring(4) + "\")");
            } else {
                press(inner(view));
            }
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(activity.getWindow().getDecorView(), parts[0]);
            if (view instanceof EditText) {
                ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            } else {
                System.out.println("  (no field \"" + parts[0] + "\")");
            }
        } else if (step.startsWith("scroll:") || step.startsWith("scrollup:") || step.startsWith("pull:")) {
            // A finger drags over the view: up to scroll its content on, down from its top to pull.
            View view = null;
            for (View popup : popups(activity)) {
                view = view != null ? view : find(popup, step.substring(step.indexOf(':') + 1));
            }
            view = view != null ? view : find(activity.getWindow().getDecorView(), step.substring(step.indexOf(':') + 1));
            if (view instanceof NumberPicker) {
                // A picker's wheel turns one option on.
                ((NumberPicker) view).setValue(((NumberPicker) view).getValue() + 1);
            } else if (view instanceof ViewPager && step.startsWith("scroll:")) {
                // A swipe to the next page.
                ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1);
            } else if (view == null) {
                System.out.println("  (nothing on the screen is \"" + step + "\")");
            } else {
                drag(activity, view, step.startsWith("scroll:"));
            }
        } else if (step.startsWith("picture:")) {
            DeviceCamera.draw(new File(DeviceCamera.folder(), step.substring(8) + ".jpg"));
        } else if (step.equals("server:down")) {
            server.stop();
        } else if (step.equals("server:up")) {
            server = new BackendServer(server.port(), server.store());
            standin.Endpoints.registerAll(server);
            server.start();
        } else if (step.startsWith("route:")) {
            ARouter.getInstance().build(step.substring(6)).navigation();
        } else if (step.startsWith("longtap:")) {
            View view = find(activity.getWindow().getDecorView(), step.substring(8));
            if (view == null) {
                System.out.println("  (nothing on the screen shows \"" + step.substring(8) + "\")");
            } else {
                while (!view.isLongClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performLongClick();
            }
        } else if (step.startsWith("hold:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(activity.getWindow().getDecorView(), parts[0]);
            if (view == null) {
                System.out.println("  (nothing on the screen is \"" + parts[0] + "\")");
            } else {
                long down = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
                settle();
                Thread.sleep(Long.parseLong(parts[1]));
                ShadowLooper.idleMainLooper(Long.parseLong(parts[1]), TimeUnit.MILLISECONDS);
                long up = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 1, 1, 0));
            }
        } else if (step.startsWith("im:")) {
            String[] parts = step.substring(3).split("=", 2);
            JsonObject teacher = server.store().find("class_teachers", "user_id", parts[0]);
            Map<String, String> attributes = new HashMap<>();
            attributes.put("currentChatUser", teacher != null ? teacher.get("user_display_name").getAsString() : parts[0]);
            attributes.put("currentChatUserAvatar", teacher != null ? teacher.get("user_avatar").getAsString() : "");
            attributes.put("deviceType", "android");
            if (IMServer.loggedInUser() == null) {
                System.out.println("  (this phone is logged in to no IM user)");
            } else {
                IMServer.sendText(parts[0], IMServer.loggedInUser(), parts[1], attributes);
            }
        } else if (step.startsWith("network:")) {
            ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (step.equals("network:off")) {
                Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
                IMServer.setNetworkDown(true);
            } else if (network == null) {
                Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
                IMServer.setNetworkDown(false);
            }
        } else if (step.equals("back")) {
            // Back closes a showing pop-up or dialog first, as on a phone.
            List<View> popups = popups(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!popups.isEmpty()) {
                popups.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                popups.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
        } else if (step.startsWith("wait:")) {
            Thread.sleep(Long.parseLong(step.substring(5)));
            ShadowLooper.idleMainLooper(Long.parseLong(step.substring(5)), TimeUnit.MILLISECONDS);
        } else if (step.equals("restart")) {
            for (boolean front = true; !screens.isEmpty(); front = false) {
                ActivityController<? extends Activity> screen = screens.remove(screens.size() - 1);
                screen.get().finish();
                (front ? screen.pause().stop() : screen).destroy();
            }
            Dialog left = ShadowDialog.getLatestDialog();
            if (left != null) {
                left.dismiss();
            }
            // A new process: a new default EventBus and the application's onCreate again.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            IMServer.appRestarted();
            RuntimeEnvironment.getApplication().onCreate();
            return open(first, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        } else if (step.startsWith("promotion:")) {
            // The school puts up a promotion for everyone: its picture and the page it opens.
            JsonObject promotion = new JsonObject();
            promotion.addProperty("img", "http://127.0.0.1:" + server.port() + "/zimg_download/promotion");
            promotion.addProperty("url", step.substring(10));
            server.store().add("exercises", promotion);
        } else if (step.startsWith("elsewhere:")) {
            String parentId = server.store().find("parents", "phone", step.substring(10))
                    .get("parent_id").getAsString();
            server.store().issueToken(parentId);
            String imUser = IMServer.loggedInUser();
            if (imUser != null && imUser.startsWith(parentId + "_")) {
                IMServer.logInElsewhere(imUser);
            }
        } else if (step.startsWith("push:")) {
            Field registered = PushManager.class.getDeclaredField("mIntentService");
            registered.setAccessible(true);
            Class<? extends GTIntentService> service = (Class<? extends GTIntentService>) registered.get(PushManager.getInstance());
            String id = String.valueOf(++pushes);
            Intent intent = new Intent(activity, service).putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_MESSAGE_DATA)
                    .putExtra(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("app", "client", activity.getPackageName(),
                            "task" + id, "message" + id, step.substring(5).getBytes(StandardCharsets.UTF_8)));
            Robolectric.buildIntentService(service, intent).create().handleIntent().destroy();
        } else if (step.startsWith("notification:")) {
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification tapped = null;
            for (StatusBarNotification shown : manager.getActiveNotifications()) {
                if (String.valueOf(shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT)).contains(step.substring(13))) {
                    tapped = shown;
                }
            }
            if (tapped == null || tapped.getNotification().contentIntent == null) {
                System.out.println("  (no notification to tap shows \"" + step.substring(13) + "\")");
            } else {
                tapped.getNotification().contentIntent.send();
                if ((tapped.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(tapped.getTag(), tapped.getId());
                }
            }
        } else if (step.startsWith("open:")) {
            // Another app starts a screen of the manifest by name, with text extras (as "am start --es").
            String[] parts = step.substring(5).split(",");
            Intent intent = new Intent();
            for (ActivityInfo info : activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.endsWith("." + parts[0])) {
                    intent.setClassName(activity, info.name);
                }
            }
            for (int i = 1; i < parts.length; i++) {
                intent.putExtra(parts[i].split("=", 2)[0], parts[i].split("=", 2)[1]);
            }
            activity.startActivity(intent);
        } else if (step.startsWith("scan:")) {
            // The camera sees a code: the scanner's decoder hands its text to the scanner view shown.
            View scanner = find(activity.getWindow().getDecorView(), "zxing_barcode_surface");
            if (scanner instanceof BarcodeView) {
                Field handler = BarcodeView.class.getDeclaredField("resultHandler");
                handler.setAccessible(true);
                Message.obtain((Handler) handler.get(scanner), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                        new BarcodeResult(new Result(step.substring(5), null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
            } else {
                System.out.println("  (no scanner on the screen)");
            }
        } else if (step.startsWith("sms:") || step.startsWith("captcha:")) {
            // Read as a phone reads a text message, or as a person reads the picture.
            JsonArray sent = server.store().list(step.startsWith("sms:") ? "sms_outbox" : "captchas");
            View view = find(activity.getWindow().getDecorView(), step.substring(step.indexOf(':') + 1));
            if (sent.size() == 0 || !(view instanceof EditText)) {
                System.out.println("  (no code or no field for \"" + step + "\")");
            } else {
                ((EditText) view).setText(sent.get(sent.size() - 1).getAsJsonObject().get("code").getAsString());
            }
        }
        settle();
        return follow();
    }

    private static void drag(Activity activity, View view, boolean up) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float from = up ? shown.top + shown.height() * 0.8f : shown.top + 10;
        float to = shown.top + shown.height() * (up ? 0.2f : 0.6f);
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 20; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 20, 0));
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
    }

    /** Brings a screen that was started to the front, and drops finished ones. */
    private Activity follow() {
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next = Shadows.shadowOf(current()).getNextStartedActivity()) != null) {
            // Each start is also logged with its request code, in the same order.
            ShadowActivity.IntentForResult forResult = Shadows.shadowOf(current()).getNextStartedActivityForResult();
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The phone asks for a permission: the person allows it.
                PermissionsRequest request = Shadows.shadowOf(current()).getLastRequestedPermission();
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                System.out.println("  (allowed " + String.join(", ", request.requestedPermissions) + ")");
                continue;
            }
            Intent asked = next;
            ResolveInfo resolved = next.getComponent() != null ? null
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            if (resolved != null) {
                // A screen of the device that takes this intent (its camera app).
                next = new Intent(next).setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            }
            if (next.getComponent() == null) {
                // An intent for another app (a share, a dial, the SMS screen): no screen of this app.
                System.out.println("  (handed to another app: " + next + " " + next.getExtras() + ")");
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    // The screens of the task close before the new one comes.
                    for (ActivityController<? extends Activity> screen : screens) {
                        screen.get().finish();
                    }
                }
                requestCodes.put(open(type, next), forResult != null && forResult.intent == asked ? forResult.requestCode : -1);
            } catch (ClassNotFoundException e) {
                System.out.println("  (started " + next + ", not in this build)");
            }
        }
        Intent service;
        while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class), service).create().startCommand(0, ++services);
            } catch (ClassNotFoundException e) {
                System.out.println("  (started " + service + ", not in this build)");
            }
        }
        for (int i = screens.size() - 2; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                close(i, screens.remove(i).destroy());
            }
        }
        while (screens.size() > 1 && current().isFinishing()) {
            close(screens.size() - 1, screens.remove(screens.size() - 1).pause().stop().destroy());
            if (!current().isFinishing()) {
                screens.get(screens.size() - 1).restart().start().resume();
            }
            settle();
        }
        return current();
    }

    /** The result of the screen closed at place index goes to the screen below, when it was started for one. */
    private void close(int index, ActivityController<? extends Activity> closed) {
        Integer request = requestCodes.remove(closed.get());
        if (request != null && request >= 0 && index > 0) {
            Shadows.shadowOf(screens.get(index - 1).get()).callOnActivityResult(request,
                    Shadows.shadowOf(closed.get()).getResultCode(), Shadows.shadowOf(closed.get()).getResultIntent());
            settle();
        }
    }

    /** Lets the app's posted work and its background threads finish. */
    private void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            if (Shadows.shadowOf(Looper.getMainLooper()).isIdle() && i > 3) {
                ShadowLooper.idleMainLooper();
                return;
            }
        }
    }

    /** The shown view showing KEY or with the id name KEY; "KEY#N" is the N-th of them. */
    private View find(View view, String key) {
        Matcher nth = Pattern.compile("(.+)#(\\d+)").matcher(key);
        return nth.matches() ? find(view, nth.group(1), new int[] {Integer.parseInt(nth.group(2)) - 1})
                : find(view, key, new int[] {0});
    }

    private View find(View view, String key, int[] skip) {
        if (!shown(view)) {
            return null;
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText()) && skip[0]-- == 0) {
            return view;
        }
        if (view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId())) && skip[0]-- == 0) {
                    return view;
                }
            } catch (Exception ignored) {
                // an id with no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger on a view that takes no taps itself lands on the clickable view shown inside it. */
    private static View inner(View view) {
        if (!view.isClickable() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (shown(child) && inner(child).isClickable()) {
                    return inner(child);
                }
            }
        }
        return view;
    }

    /** A finger on the view: the clickable view under it takes the tap, or the list it is a row of. */
    private static void press(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() && !v.isEnabled()) {
                System.out.println("  (a disabled view: a finger's tap does nothing)");
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    private void show(String step, Activity activity) throws Exception {
        System.out.println("=== " + step + " -> " + activity.getClass().getSimpleName());
        // Drawn first: a frame moves what is animating (a list settling, a header sliding away).
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = root.getWidth() > 0 && root.getHeight() > 0
                ? Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888) : null;
        if (bitmap != null) {
            root.draw(new Canvas(bitmap));
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // A dialog, a popup and a toast are windows of their own: printed after the screen's texts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("  (dialog) " + String.join(" | ", dialogTexts));
        }
        for (View popup : popups(activity)) {
            List<String> popupTexts = new ArrayList<>();
            texts(popup, popupTexts);
            System.out.println("  (pop-up) " + String.join(" | ", popupTexts));
        }
        for (Notification notification : Shadows.shadowOf((NotificationManager) activity.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notificationsShown.add(notification)) {
                System.out.println("  (notification) " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        // What is handed to the phone's download manager (its request: the address and title).
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        for (; downloadsShown < downloads.getRequestCount(); downloadsShown++) {
            DownloadManager.Request download = downloads.getRequest(downloadsShown); // ids count from 0
            System.out.println("  (handed to the download manager: " + Shadows.shadowOf(download).getUri()
                    + " \"" + Shadows.shadowOf(download).getTitle() + "\")");
        }
        for (MediaPlayer player : players) {
            ShadowMediaPlayer device = Shadow.extract(player);
            if (device.getState() == ShadowMediaPlayer.State.STARTED) {
                System.out.println("  (playing " + ReflectionHelpers.getField(device.getDataSource(), "dataSource") + ", "
                        + player.getVideoWidth() + " x " + player.getVideoHeight() + ", at " + player.getCurrentPosition() + " ms)");
            }
        }
        if (ShadowToast.shownToastCount() != toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [saved " + png + "]");
        }
    }

    /** The windows of the pop-ups (pickers, menus) showing over this screen, the newest first. */
    @SuppressWarnings("unchecked")
    private static List<View> popups(Activity activity) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> popups = new ArrayList<>();
        for (View view : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
            if (view.getClass().getName().startsWith(PopupWindow.class.getName()) && view.isShown()
                    && view.getApplicationWindowToken() == activity.getWindow().getDecorView().getApplicationWindowToken()) {
                popups.add(0, view);
            }
        }
        return popups;
    }

    /** Visible, and inside the window once its parents' bounds and scrolling are applied. */
    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void texts(View view, List<String> out) {
        if (!shown(view) && !(view instanceof WebView && view.isShown())) {
            // (the host's web view has no size of its own)
            return;
        }
        if (view instanceof WebView && Shadows.shadowOf((WebView) view).getLastLoadedUrl() != null) {
            // The host draws no web page: its address, how often it was reloaded, and its text.
            String url = Shadows.shadowOf((WebView) view).getLastLoadedUrl();
            out.add("(web page " + url + ", reloaded " + Shadows.shadowOf((WebView) view).getReloadInvocations() + "x)");
            List<String> lines = ShadowWebPage.lines((WebView) view);
            out.add(lines.isEmpty() ? "(web page not loaded)" : "(web text) " + String.join(" ", lines));
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            String mark = view instanceof Checkable ? (((Checkable) view).isChecked() ? "[x] " : "[ ] ") : "";
            if (text != null && text.length() > 0) {
                out.add(mark + (view instanceof EditText ? "[" + text + "]" : text.toString()));
            } else if (hint != null && hint.length() > 0) {
                out.add(mark + "[" + hint + "]");
            } else if (!mark.isEmpty()) {
                out.add(mark.trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
