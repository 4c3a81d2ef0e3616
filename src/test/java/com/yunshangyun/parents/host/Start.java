package com.yunshangyun.parents.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;

import standin.BackendServer;

/**
 * The app's start on its host here (Robolectric): the stand-in server starts, Robolectric creates
 * the manifest's application, then the manifest's launcher activity is started as a phone starts
 * it. Each screen's visible texts are printed and a PNG of it is saved in target/screens/.
 *
 * Steps to try jobs, given as -Dsteps="step;step;...", one screen printed after each:
 *   tap:TEXT       taps the shown view that shows TEXT (or whose id name is TEXT); TEXT#N the N-th such view
 *   scroll:ID      scrolls the list or scroll view with id name ID down by its height, as a finger does
 *                  (a pager: swipes to its next page)
 *   type:ID=TEXT   types TEXT into the field with id name ID
 *   back           presses back
 *   wait:MS        lets MS milliseconds of the app's time pass (its clock and the wall clock)
 *   sms:ID         types the newest code the server texted (its sms_outbox) into the field ID
 *   captcha:ID     types the code of the newest picture the server drew (its captchas) into ID
 *   restart        closes every screen, starts the app anew and then its launcher (its data stays)
 *   elsewhere:PHONE  the parent with that phone logs in on another phone (the server's new token)
 *   server:down    the server stops answering (its data stays); server:up  it answers again
 *   route:PATH     a link the app is handed (a push, a page) opens the screen of that ARouter path
 *   picture:NAME   a picture NAME.jpg is on the device (in DCIM/Camera, as the camera left it)
 * The device has a camera app (DeviceCamera) and a media store (DeviceMediaStore), and the user
 * allows the permissions the app asks for. A screen started for a result hands it back when it
 * closes; a started service runs.
 * A screen that a step starts comes to the front as on a phone. Only what is shown is printed and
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
    private int shot;
    private int toastsShown;
    private int services;
    /** The intent each screen was started with, as its starter asked (a result is matched to it). */
    private final java.util.Map<Activity, Intent> requests = new java.util.HashMap<>();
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
        // The app's own content providers (its file provider ...), started as a phone starts them.
        for (android.content.pm.ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS
                        | android.content.pm.PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
        }
        Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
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
            // A showing dialog is in front of the screen: its views are tried first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                    ? find(dialog.getWindow().getDecorView(), step.substring(4)) : null;
            view = view != null || popup() == null ? view : find(popup(), step.substring(4));
            view = view != null ? view : find(activity.getWindow().getDecorView(), step.substring(4));
            if (view == null) {
                System.out.println("  (nothing on the screen shows \"" + step.substring(4) + "\")");
            } else {
                tap(view);
            }
        } else if (step.startsWith("type:")) {
            String[] parts = step.substring(5).split("=", 2);
            View view = find(activity.getWindow().getDecorView(), parts[0]);
            if (view instanceof EditText) {
                ((EditText) view).setText(parts.length > 1 ? parts[1] : "");
            } else {
                System.out.println("  (no field \"" + parts[0] + "\")");
            }
        } else if (step.startsWith("scroll:")) {
            View view = find(activity.getWindow().getDecorView(), step.substring(7));
            if (view instanceof android.support.v4.view.ViewPager) {
                // A swipe to the next page.
                ((android.support.v4.view.ViewPager) view).setCurrentItem(((android.support.v4.view.ViewPager) view).getCurrentItem() + 1);
            } else if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(view.getHeight());
            } else if (view != null) {
                view.scrollBy(0, view.getHeight());
            } else {
                System.out.println("  (nothing on the screen is \"" + step.substring(7) + "\")");
            }
        } else if (step.equals("back")) {
            activity.onBackPressed();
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
        } else if (step.equals("server:down")) {
            server.stop();
        } else if (step.equals("server:up")) {
            server = new BackendServer(server.port(), server.store());
            standin.Endpoints.registerAll(server);
            server.start();
        } else if (step.startsWith("route:")) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build(step.substring(6)).navigation();
        } else if (step.startsWith("picture:")) {
            DeviceCamera.draw(new File(DeviceCamera.folder(), step.substring(8) + ".jpg"));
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

    /** Brings a screen that was started to the front, and drops finished ones. */
    private Activity follow() {
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (next = Shadows.shadowOf(current()).getNextStartedActivity()) != null) {
            try {
                Intent asked = next;
                next = new Intent(next);
                ResolveInfo resolved = next.getComponent() != null ? null
                        : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (resolved != null) {
                    next.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    // The screens of the task close before the new one comes.
                    for (ActivityController<? extends Activity> screen : screens) {
                        screen.get().finish();
                    }
                }
                requests.put(open(type, next), asked);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("  (started " + next + ", not in this build)");
            }
        }
        Intent service;
        while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(android.app.Service.class), service).create().startCommand(0, ++services);
            } catch (ClassNotFoundException e) {
                System.out.println("  (started " + service + ", not in this build)");
            }
        }
        for (int i = screens.size() - 2; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                screens.remove(i).destroy();
            }
        }
        while (screens.size() > 1 && current().isFinishing()) {
            ActivityController<? extends Activity> done = screens.remove(screens.size() - 1).pause().stop();
            ActivityController<? extends Activity> below = screens.get(screens.size() - 1).restart().start();
            ShadowActivity closed = Shadows.shadowOf(done.get());
            try {
                // The screen below gets the result, if it started the closed one for a result.
                Shadows.shadowOf(below.get()).receiveResult(requests.get(done.get()), closed.getResultCode(), closed.getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result
            }
            done.destroy();
            below.resume();
            settle();
            follow();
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

    /** The first shown view that shows key or has it as id name; "key#N" gives the N-th of them. */
    private View find(View view, String key) {
        Matcher nth = Pattern.compile("(.*)#(\\d+)").matcher(key);
        boolean counted = nth.matches();
        List<View> found = new ArrayList<>();
        collect(view, counted ? nth.group(1) : key, found);
        int n = counted ? Integer.parseInt(nth.group(2)) : 1;
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private void collect(View view, String key, List<View> found) {
        if (!shown(view)) {
            return;
        }
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            found.add(clickable(view));
            return;
        }
        if (view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    found.add(view);
                    return;
                }
            } catch (Exception ignored) {
                // an id with no name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), key, found);
            }
        }
    }

    /** A tap: the view's clickable parent takes it, or the list holding the view takes it as an item click. */
    private static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        // Nothing around it takes taps: the finger lands on its first part that does.
        View part = firstClickable(view);
        (part != null ? part : view).performClick();
    }

    private static View firstClickable(View view) {
        if (view.isClickable() && shown(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View part = firstClickable(((ViewGroup) view).getChildAt(i));
            if (part != null) {
                return part;
            }
        }
        return null;
    }

    /** The topmost popup window that shows, or null. */
    private static View popup() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).getClass().getName().startsWith("android.widget.PopupWindow") && shown(windows.get(i))) {
                return windows.get(i);
            }
        }
        return null;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AdapterView) {
                return v;
            }
        }
        return view;
    }

    private void show(String step, Activity activity) throws Exception {
        System.out.println("=== " + step + " -> " + activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // A dialog and a toast are windows of their own: printed after the screen's texts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("  (dialog) " + String.join(" | ", dialogTexts));
        }
        if (popup() != null) {
            List<String> popupTexts = new ArrayList<>();
            texts(popup(), popupTexts);
            System.out.println("  (popup) " + String.join(" | ", popupTexts));
        }
        if (ShadowToast.shownToastCount() != toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("  (toast) " + ShadowToast.getTextOfLatestToast());
        }
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  [saved " + png + "]");
        }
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
