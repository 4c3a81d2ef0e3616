package com.yunshangyun.parents.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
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
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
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
 *   tap:TEXT       taps the shown view that shows TEXT (or whose id name is TEXT); TEXT#N the N-th
 *   scroll:ID      scrolls the list or scroll view with id name ID down by its height, as a finger does
 *                  (a picker's wheel: one option on)
 *   type:ID=TEXT   types TEXT into the field with id name ID
 *   back           presses back
 *   wait:MS        lets MS milliseconds of the app's time pass (its clock and the wall clock)
 *   sms:ID         types the newest code the server texted (its sms_outbox) into the field ID
 *   captcha:ID     types the code of the newest picture the server drew (its captchas) into ID
 *   restart        closes every screen, starts the app anew and then its launcher (its data stays)
 *   picture:NAME   a photo NAME is taken on the phone (a PNG the media store lists, newest first)
 *   elsewhere:PHONE  the parent with that phone logs in on another phone (the server's new token)
 * A showing dialog, then a showing popup window (a picker), is in front of the screen: tap and
 * scroll try it first (scroll turns a picker's wheel).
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
    private Class<? extends Activity> first;
    private final List<String> pictures = new ArrayList<>();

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
            // A showing dialog is in front of the screen: its views are tried first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                    ? find(dialog.getWindow().getDecorView(), step.substring(4)) : null;
            view = view != null || popup() == null ? view : find(popup(), step.substring(4));
            view = view != null ? view : find(activity.getWindow().getDecorView(), step.substring(4));
            if (view == null) {
                System.out.println("  (nothing on the screen shows \"" + step.substring(4) + "\")");
            } else {
                // A finger on a view that takes no taps taps the view around it that does; a row of
                // a list (an item of a list dialog, a cell of a grid) is tapped through its list.
                View target = view.isClickable() ? view : clickable(view);
                if (target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                } else {
                    target.performClick();
                }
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
            View view = popup() == null ? null : find(popup(), step.substring(7));
            view = view != null ? view : find(activity.getWindow().getDecorView(), step.substring(7));
            if (view instanceof NumberPicker) {
                // A picker's wheel turns one option on.
                ((NumberPicker) view).setValue(((NumberPicker) view).getValue() + 1);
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
        } else if (step.startsWith("picture:")) {
            // A photo taken on the phone: a PNG in its pictures folder, listed by the media store.
            File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
            File file = new File(dir, step.substring(8) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(80 + pictures.size() * 60 % 160, 160, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pictures.add(0, file.getPath());
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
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
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                // The phone asks for a permission: the person allows it.
                PermissionsRequest request = Shadows.shadowOf(current()).getLastRequestedPermission();
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
                System.out.println("  (allowed " + String.join(", ", request.requestedPermissions) + ")");
                continue;
            }
            if (next.getComponent() == null) {
                // Handed to another app of the phone (a share, the SMS screen): what it is given.
                System.out.println("  (to another app: " + next.getAction() + " " + (next.getData() != null ? next.getData() + " " : "")
                        + String.valueOf(next.getStringExtra(Intent.EXTRA_TEXT) != null ? next.getStringExtra(Intent.EXTRA_TEXT)
                                : next.getStringExtra("sms_body")).replace('\n', ' ') + ")");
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
            try {
                // The screen below gets the result of the one it started for a result (a picked photo).
                Shadows.shadowOf(current()).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
                        Shadows.shadowOf(done).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with no result asked for
            }
            screens.get(screens.size() - 1).restart().start().resume();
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
            return clickable(view);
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

    /** The phone's media store: the pictures the steps put on the phone, newest first. */
    private class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String picture : pictures) {
                cursor.addRow(new Object[] {picture});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The content of a popup window that is showing (a picker, a menu), or null. */
    private View popup() {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().getContext() == current()
                ? popup.getContentView() : null;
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
            try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
                out.add("(web text) " + page.next().replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
            } catch (Exception e) {
                out.add("(web page not loaded: " + e + ")");
            }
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
