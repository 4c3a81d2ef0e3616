package com.yunshangyun.parents.host;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;

import standin.BackendServer;

/**
 * The app's start on its host here (Robolectric): the stand-in server starts, Robolectric creates
 * the manifest's application, then the manifest's launcher activity is started as a phone starts
 * it. Each screen's visible texts are printed and a PNG of it is saved in target/screens/.
 *
 * Steps to try jobs, given as -Dsteps="step;step;...", one screen printed after each:
 *   tap:TEXT       taps the shown view that shows TEXT (or whose id name is TEXT, or the item a
 *                  container of that id shows), in a showing pop-up or dialog first; a disabled
 *                  view is not tapped
 *   scroll:ID      a finger drags the view with id name ID upwards (its content scrolls on)
 *   pull:ID        a finger drags the view with id name ID down from its top (pull to refresh)
 *   type:ID=TEXT   types TEXT into the field with id name ID
 *   back           presses back (a showing pop-up or dialog closes first)
 *   wait:MS        lets MS milliseconds of the app's time pass (its clock and the wall clock)
 *   sms:ID         types the newest code the server texted (its sms_outbox) into the field ID
 *   captcha:ID     types the code of the newest picture the server drew (its captchas) into ID
 *   restart        closes every screen, starts the app anew and then its launcher (its data stays)
 *   elsewhere:PHONE  the parent with that phone logs in on another phone (the server's new token)
 *   push:JSON      the push service hands JSON (a pass-through message) to the app's push intent service
 *   notification:TEXT  taps the shown notification whose text holds TEXT
 * A screen that a step starts comes to the front as on a phone, and hands its result back to the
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
    private int toastsShown;
    private int pushes;
    /** Matches a tap passes over ("tap:X#N" taps the N-th shown view showing X). */
    private int skip;
    private final Set<Notification> notificationsShown = new HashSet<>();
    private Class<? extends Activity> first;

    @Before
    public void startServer() throws Exception {
        String configs = new String(Files.readAllBytes(Paths.get("src/main/assets/hbb_configs.xml")),
                StandardCharsets.UTF_8);
        Matcher api = Pattern.compile("<api_endpoint>(.*?)</api_endpoint>").matcher(configs);
        api.find();
        server = BackendServer.forEndpoint(api.group(1));
        server.start();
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
        settle();
        return controller.get();
    }

    private Activity run(String step) throws Exception {
        Activity activity = current();
        if (step.startsWith("tap:")) {
            String key = step.substring(4).replaceFirst("#\\d+$", "");
            skip = key.length() < step.length() - 4 ? Integer.parseInt(step.substring(step.lastIndexOf('#') + 1)) - 1 : 0;
            // A showing pop-up or dialog is in front of the screen: its views are tried first.
            PopupWindow popup = popup(activity);
            View view = popup != null ? find(popup.getContentView(), key) : null;
            Dialog dialog = ShadowDialog.getLatestDialog();
            view = view == null && dialog != null && dialog.isShowing() && dialog.getWindow() != null
                    ? find(dialog.getWindow().getDecorView(), key) : view;
            view = view != null ? view : find(activity.getWindow().getDecorView(), key);
            skip = 0;
            if (view == null) {
                System.out.println("  (nothing on the screen shows \"" + step.substring(4) + "\")");
            } else {
                press(view);
            }
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(activity.getWindow().getDecorView(), parts[0]);
            if (view instanceof EditText) {
                ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            } else {
                System.out.println("  (no field \"" + parts[0] + "\")");
            }
        } else if (step.startsWith("scroll:") || step.startsWith("pull:")) {
            // A finger drags over the view: up to scroll its content on, down from its top to pull.
            View view = find(activity.getWindow().getDecorView(), step.substring(step.indexOf(':') + 1));
            if (view == null) {
                System.out.println("  (nothing on the screen is \"" + step + "\")");
            } else {
                drag(activity, view, step.startsWith("scroll:"));
            }
        } else if (step.equals("back")) {
            // Back closes a showing pop-up or dialog first, as on a phone.
            PopupWindow popup = popup(activity);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (popup != null) {
                popup.dismiss();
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
            RuntimeEnvironment.getApplication().onCreate();
            return open(first, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        } else if (step.startsWith("elsewhere:")) {
            server.store().issueToken(server.store().find("parents", "phone", step.substring(10))
                    .get("parent_id").getAsString());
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
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 10, 0));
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
                requestCodes.put(open(type, next), forResult != null && forResult.intent == next ? forResult.requestCode : -1);
            } catch (ClassNotFoundException e) {
                System.out.println("  (started " + next + ", not in this build)");
            }
        }
        for (int i = screens.size() - 2; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                screens.remove(i).destroy();
            }
        }
        while (screens.size() > 1 && current().isFinishing()) {
            Activity done = screens.remove(screens.size() - 1).pause().stop().destroy().get();
            ActivityController<? extends Activity> below = screens.get(screens.size() - 1).restart().start();
            // A screen started for a result hands it to the one below before that one resumes.
            Integer requestCode = requestCodes.remove(done);
            if (requestCode != null && requestCode >= 0) {
                Shadows.shadowOf(below.get()).callOnActivityResult(requestCode,
                        Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
            }
            below.resume();
            settle();
        }
        return current();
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

    private View find(View view, String key) {
        if (!shown(view)) {
            return null;
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText()) && skip-- <= 0) {
            return view;
        }
        if (view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return inner(view);
                }
            } catch (Exception ignored) {
                // an id with no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key);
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
        PopupWindow popup = popup(activity);
        if (popup != null) {
            List<String> popupTexts = new ArrayList<>();
            texts(popup.getContentView(), popupTexts);
            System.out.println("  (pop-up) " + String.join(" | ", popupTexts));
        }
        for (Notification notification : Shadows.shadowOf((NotificationManager) activity.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notificationsShown.add(notification)) {
                System.out.println("  (notification) " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                        + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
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

    /** The showing pop-up over this screen (one over a screen behind it is not in front). */
    private static PopupWindow popup(Activity activity) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().getApplicationWindowToken()
                == activity.getWindow().getDecorView().getApplicationWindowToken() ? popup : null;
    }

    /** Visible, and inside the window once its parents' bounds and scrolling are applied. */
    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static void texts(View view, List<String> out) {
        if (!shown(view)) {
            return;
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
