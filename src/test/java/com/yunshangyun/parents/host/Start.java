package com.yunshangyun.parents.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;

import standin.BackendServer;
import standin.Endpoints;

/**
 * The app's start on its host here (Robolectric): the stand-in server starts, Robolectric creates
 * the manifest's application, then the manifest's launcher activity is started as a phone starts
 * it. Each screen's visible texts are printed and a PNG of it is saved in target/screens/.
 *
 * Steps to try jobs, given as -Dsteps="step;step;...", one screen printed after each:
 *   tap:TEXT       taps the shown view that shows TEXT (or whose id name is TEXT)
 *   scroll:ID      scrolls the list or scroll view with id name ID down by its height, as a finger does
 *   type:ID=TEXT   types TEXT into the field with id name ID
 *   back           presses back
 *   wait:MS        lets MS milliseconds of the app's time pass (its clock and the wall clock)
 *   sms:ID         types the newest code the server texted (its sms_outbox) into the field ID
 *   captcha:ID     types the code of the newest picture the server drew (its captchas) into ID
 *   restart        closes every screen, starts the app anew and then its launcher (its data stays)
 *   elsewhere:PHONE  the parent with that phone logs in on another phone (the server's new token)
 *   press:TEXT     long-presses the shown view that shows TEXT (or whose id name is TEXT)
 *   picture:NAME   a picture NAME.jpg is taken on the device (into its Pictures folder, which its
 *                  media store lists)
 *   allow          the user allows what the screen asked permission for (the system's dialog)
 *   offline        the server cannot be reached (it stops listening; what it keeps stays)
 *   online         the server can be reached again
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
    private String endpoint;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int shot;
    private int toastsShown;
    private Class<? extends Activity> first;

    @Before
    public void startServer() throws Exception {
        String configs = new String(Files.readAllBytes(Paths.get("src/main/assets/hbb_configs.xml")),
                StandardCharsets.UTF_8);
        Matcher api = Pattern.compile("<api_endpoint>(.*?)</api_endpoint>").matcher(configs);
        api.find();
        endpoint = api.group(1);
        server = BackendServer.forEndpoint(endpoint);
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
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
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
        if (step.startsWith("tap:") || step.startsWith("press:")) {
            String key = step.substring(step.indexOf(':') + 1);
            // A showing dialog is in front of the screen: its views are tried first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                    ? find(dialog.getWindow().getDecorView(), key) : null;
            view = view != null ? view : find(activity.getWindow().getDecorView(), key);
            if (view == null) {
                System.out.println("  (nothing on the screen shows \"" + key + "\")");
            } else if (step.startsWith("tap:")) {
                if (!tapItem(view)) {
                    view.performClick();
                }
            } else {
                longClickable(view).performLongClick();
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
            if (view instanceof AbsListView) {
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
        } else if (step.startsWith("picture:")) {
            Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            canvas.drawColor(Color.HSVToColor(new float[] { Math.abs(step.hashCode()) % 360, 0.5f, 0.9f }));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(64);
            canvas.drawText(step.substring(8), 40, 260, paint);
            DeviceMediaStore.folder().mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(DeviceMediaStore.folder(), step.substring(8) + ".jpg"))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } else if (step.equals("allow")) {
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
            if (asked == null) {
                System.out.println("  (the screen asked for no permission)");
            } else {
                Shadows.shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
        } else if (step.equals("offline")) {
            server.stop();
        } else if (step.equals("online")) {
            server = new BackendServer(URI.create(endpoint).getPort(), server.store());
            Endpoints.registerAll(server);
            server.start();
        } else if (step.startsWith("elsewhere:")) {
            server.store().issueToken(server.store().find("parents", "phone", step.substring(10))
                    .get("parent_id").getAsString());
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
            if (next.getComponent() == null) {
                // the system's screen (a permission dialog, answered by the step allow) or another app's
                System.out.println("  (started " + next.getAction()
                        + (next.hasExtra(Intent.EXTRA_TEXT) ? ": " + next.getStringExtra(Intent.EXTRA_TEXT) : "") + ")");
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
                open(type, next);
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
            ActivityController<? extends Activity> back = screens.get(screens.size() - 1).restart().start();
            try {
                // Its result goes to the screen that started it for one, before that one resumes.
                Shadows.shadowOf(back.get()).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
                        Shadows.shadowOf(done).getResultIntent());
            } catch (NullPointerException notForResult) {
                // started with no request code
            }
            back.resume();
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
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) {
            return clickable(view);
        }
        if (view.getId() > 0) {
            try {
                if (key.equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return view;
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

    private static View longClickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                return v;
            }
        }
        return view;
    }

    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AdapterView) {
                return v;
            }
        }
        return view;
    }

    /** A tap in a row of a list or grid that nothing in the row takes: the list's item click, as a touch gives. */
    private static boolean tapItem(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.isClickable()) {
                return false;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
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
        if (view instanceof WebView) {
            // the page's text, as its web engine here shows it
            out.addAll(ShadowWebPage.lines((WebView) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
