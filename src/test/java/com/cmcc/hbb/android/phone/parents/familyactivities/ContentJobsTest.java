package com.cmcc.hbb.android.phone.parents.familyactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.activity.FamilyTabActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.yunshangyun.parents.host.ShadowWebPage;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;
import standin.Endpoints;

/**
 * Family activities, their detail, the web page and my collections, through the real screens of
 * the manifest's ParentApplication after the seeded parent logs in, against the stand-in server on
 * a free port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class ContentJobsTest {

    private static final String ENDPOINT = "http://127.0.0.1:" + freePort() + "/";
    private static final String STUDENT_ID = "5a2000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        ParentApplication.sIsConflictLogin.set(false);
        RuntimeEnvironment.getApplication();
        for (Field field : EnvUrlConstants.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                    && field.get(null) != null && ((String) field.get(null)).startsWith("http://127.0.0.1:")) {
                field.set(null, ((String) field.get(null)).replaceFirst("http://127\\.0\\.0\\.1:\\d+/", ENDPOINT));
            }
        }
        server = BackendServer.forEndpoint(ENDPOINT);
        server.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etPwd)).setText("hbb123456");
        login.onLogin();
        until(login::isFinishing);
        next(login);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An activity to do takes a picture and is handed in (then done); a course opens and is seen. */
    @Test
    public void familyActivitiesHandInPicturesAndOpenCourses() throws Exception {
        FamilyTabActivity tab = Robolectric.buildActivity(FamilyTabActivity.class).setup().get();
        until(() -> find(tab, "立即完成") != null);
        assertNotNull(find(tab, "睡前故事怎么讲"));

        find(tab, "立即完成").performClick();
        shadowOf(tab).receiveResult(next(tab), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("output_list", picture("drawing")));
        Intent detail = next(tab);
        assertEquals(FamilyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("fact1", detail.getStringExtra("family_activity_id"));
        JsonObject homework = server.store().find("family_homeworks", "activity_id", "fact1");
        assertEquals(STUDENT_ID, homework.get("user_id").getAsString());
        assertEquals(1, homework.getAsJsonArray("images").size());

        find(tab, "去看看").performClick();
        Intent page = next(tab);
        assertEquals(WebH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/course/course2?source_flag=mobile_fav", page.getStringExtra("url"));
        until(() -> server.store().find("family_activity_views", "activity_id", "fact2") != null);
    }

    /** The detail shows the homework, takes more pictures, deletes one, opens the course. */
    @Test
    public void activityDetailHandsInAndDeletesHomework() throws Exception {
        Activity details = Robolectric.buildActivity(FamilyDetailsActivity.class,
                FamilyDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "fact1", false)).setup().get();
        until(() -> find(details, "上传作业") != null);
        assertNull(find(details, "删除"));

        find(details, "上传作业").performClick();
        shadowOf(details).receiveResult(next(details),
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", picture("spring")));
        until(() -> find(details, "删除") != null);
        assertEquals(1, server.store().findAll("family_homeworks", "activity_id", "fact1").size());

        find(details, "删除").performClick();
        tapInDialog("取消");
        find(details, "删除").performClick();
        tapInDialog("确定");
        until(() -> find(details, "删除") == null);
        assertEquals(0, server.store().findAll("family_homeworks", "activity_id", "fact1").size());

        find(details, "怎样陪孩子画画").performClick();
        assertEquals(WebH5Activity.class.getName(), next(details).getComponent().getClassName());
    }

    /** The page loads and shows; a failed load offers a reload; collect (once) and share. */
    @Test
    public void webPageLoadsReloadsCollectsAndShares() throws Exception {
        server.stop();
        String url = ENDPOINT + "course/course2";
        Activity web = Robolectric.buildActivity(WebH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebH5Activity.class).putExtra("url", url)).setup().get();
        ShadowLooper.idleMainLooper();
        View reload = web.findViewById(R.id.tvReload);
        assertEquals(View.VISIBLE, reload.getVisibility());

        reload.performClick();
        ShadowLooper.idleMainLooper();
        server = new BackendServer(java.net.URI.create(ENDPOINT).getPort(), server.store());
        Endpoints.registerAll(server);
        server.start();
        // a reload is kept back for 3 s after the last one (and a second tap within 1 s is no tap)
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Thread.sleep(1100);
        reload.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, reload.getVisibility());
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        Thread.sleep(1100);
        reload.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, reload.getVisibility());
        assertEquals("[选一本短小的绘本，放慢语速，讲完后请孩子说说最喜欢哪一页。]",
                ShadowWebPage.lines((WebView) web.findViewById(R.id.find_web)).toString());
        assertNotNull(find(web, "睡前故事怎么讲"));

        web.findViewById(R.id.collect_layout).performClick();
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        web.findViewById(R.id.collect_layout).performClick();
        ShadowLooper.idleMainLooper();
        int collected = 0;
        for (JsonObject item : server.store().findAll("collections", "user_id", "5a1000000000000000000001")) {
            collected += url.equals(item.get("address").getAsString()) ? 1 : 0;
        }
        assertEquals(1, collected);

        web.findViewById(R.id.tvShare).performClick();
        tapInDialog("微信");
        Intent share = next(web);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }

    /** The kept collections first, then the server's pages; open one; delete one. */
    @Test
    public void collectionsLoadMoreOpenAndDelete() throws Exception {
        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        until(() -> find(list, "http://127.0.0.1:18080/course/course3") != null);
        until(() -> {
            rows.scrollBy(0, 10000);
            return find(list, "http://127.0.0.1:18080/course/course13") != null;
        });

        find(list, "http://127.0.0.1:18080/course/course13").performClick();
        assertEquals("http://127.0.0.1:18080/course/course13?source_flag=mobile_fav", next(list).getStringExtra("url"));

        rows.scrollBy(0, -10000);
        ShadowLooper.idleMainLooper();
        find(list, "http://127.0.0.1:18080/course/course3").performLongClick();
        tapInDialog("删除");
        until(() -> server.store().find("collections", "_id", "col1") == null);

        // A new visit with the server out of reach: what the phone kept is shown.
        server.stop();
        CollectionListActivity again = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        until(() -> "网络繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(find(again, "http://127.0.0.1:18080/course/course4"));
        assertNull(find(again, "http://127.0.0.1:18080/course/course3"));
    }

    // ---- the steps a person takes

    /** A picture on the device, as its camera leaves it. */
    private static ArrayList<String> picture(String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(120, 200, 160));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }

    private static void tapInDialog(String text) {
        ShadowLooper.idleMainLooper();
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, button);
        View row = button;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            // a row of a list dialog: the list's item click, as a touch gives
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            list.performItemClick(row, list.getPositionForView(row), 0);
        } else {
            button.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) throws Exception {
        final Intent[] started = {null};
        until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Lets the app's posted work and its requests finish, up to 10 s. */
    private static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** The shown view with the text (its clickable row or button), or null. */
    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View
                    && !(clickable.getParent() instanceof RecyclerView || clickable.getParent() instanceof AdapterView)) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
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

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
