/*
 * Drives the family activity, activity detail, web page and collection screens end to end under
 * Robolectric. It runs against a BackendServer started fresh for each test, with a parent logged
 * in. Tests tap through real screens with the Phone helpers and answer launched intents with
 * receiveResult. They then check the result both on screen and in server.store(). setUp starts the
 * server before logIn. tearDown stops whatever server the field holds, including one a test put
 * there.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities;

import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.next;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.collection.view.acitivity.CollectionListActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.activity.FamilyTabActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.google.gson.JsonObject;
import com.yunshangyun.parents.host.ShadowWebPage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * The value that the stored homework's user_id must equal after a hand-in.
     */
    private static final String STUDENT_ID = "5a2000000000000000000001";

    /**
     * Reassigned by webPageLoadsReloadsCollectsAndShares, so tearDown stops the replacement
     * server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startWithServer();
        logIn();
    }

    @After
    public void tearDown() {
        // Stops whatever server the field holds at the end of the test.
        server.stop();
    }

    /** An activity to do takes a picture and is handed in (then done); a course opens and is seen. */
    @Test
    public void familyActivitiesHandInPicturesAndOpenCourses() throws Exception {
        FamilyTabActivity tab = Robolectric.buildActivity(FamilyTabActivity.class).setup().get();
        // The list arrives from the server asynchronously, so the test waits until a button shows
        // before tapping.
        until(() -> find(tab, "立即完成") != null);
        assertNotNull(find(tab, "睡前故事怎么讲"));

        tap(tab, "立即完成");
        // next(tab) is the album intent started by the tap. Answering it with RESULT_OK and an
        // "output_list" of one JPEG path is what the album would return.
        shadowOf(tab).receiveResult(next(tab), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("output_list", picture("drawing")));
        // Only after the result comes back does the screen open the detail for fact1. The server
        // must then hold one homework with one image.
        Intent detail = next(tab);
        assertEquals(FamilyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("fact1", detail.getStringExtra("family_activity_id"));
        JsonObject homework = server.store().find("family_homeworks", "activity_id", "fact1");
        assertEquals(STUDENT_ID, homework.get("user_id").getAsString());
        assertEquals(1, homework.getAsJsonArray("images").size());

        tap(tab, "去看看");
        Intent page = next(tab);
        assertEquals(WebH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/course/course2?source_flag=mobile_fav", page.getStringExtra("url"));
        // The view record is written asynchronously, so the test waits for it instead of asserting
        // at once.
        until(() -> server.store().find("family_activity_views", "activity_id", "fact2") != null);
    }

    /** The screen is made anew while the album is open: the pictures are still handed in. */
    @Test
    public void aHandInWhoseScreenIsMadeAnewWhileTheAlbumIsOpenIsSent() throws Exception {
        ActivityController<FamilyTabActivity> controller = Robolectric.buildActivity(FamilyTabActivity.class).setup();
        until(() -> find(controller.get(), "立即完成") != null);
        tap(controller.get(), "立即完成");
        // The album intent is captured before recreate(). The result then goes to the new
        // instance, and the test requires the hand-in to reach the server anyway.
        Intent album = next(controller.get());
        controller.recreate();
        shadowOf(controller.get()).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("output_list", picture("drawing")));
        until(() -> server.store().find("family_homeworks", "activity_id", "fact1") != null);
    }

    /** The detail shows the homework, takes more pictures, deletes one, opens the course. */
    @Test
    public void activityDetailHandsInAndDeletesHomework() throws Exception {
        Activity details = Robolectric.buildActivity(FamilyDetailsActivity.class,
                FamilyDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), "fact1", false)).setup().get();
        until(() -> find(details, "上传作业") != null);
        // Before any homework exists, no "删除" button is shown.
        assertNull(find(details, "删除"));

        tap(details, "上传作业");
        shadowOf(details).receiveResult(next(details),
                Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", picture("spring")));
        until(() -> find(details, "删除") != null);
        // Exactly one homework is stored after one upload.
        assertEquals(1, server.store().findAll("family_homeworks", "activity_id", "fact1").size());

        tap(details, "删除");
        // "取消" must leave the homework in place. Only the second dialog, answered "确定", removes
        // it, bringing the count to zero.
        tap(ShadowDialog.getLatestDialog(), "取消");
        tap(details, "删除");
        tap(ShadowDialog.getLatestDialog(), "确定");
        until(() -> find(details, "删除") == null);
        assertEquals(0, server.store().findAll("family_homeworks", "activity_id", "fact1").size());

        tap(details, "怎样陪孩子画画");
        assertEquals(WebH5Activity.class.getName(), next(details).getComponent().getClassName());
    }

    /** The page loads and shows; a failed load offers a reload; collect (once) and share. */
    @Test
    public void webPageLoadsReloadsCollectsAndShares() throws Exception {
        String url = "http://127.0.0.1:" + server.port() + "/course/course2";
        // The server is stopped before the page opens, so the first load fails and the reload view
        // shows.
        server.stop();
        Activity web = Robolectric.buildActivity(WebH5Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebH5Activity.class).putExtra("url", url)).setup().get();
        ShadowLooper.idleMainLooper();
        View reload = web.findViewById(R.id.tvReload);
        assertEquals(View.VISIBLE, reload.getVisibility());

        reload.performClick();
        ShadowLooper.idleMainLooper();
        // Same port and same store, so the URL still resolves and the seeded data survives.
        // Endpoints are registered before start.
        server = new BackendServer(java.net.URI.create(url).getPort(), server.store());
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
        // ShadowWebPage.lines returns the text the WebView rendered, as a list.
        assertEquals("[选一本短小的绘本，放慢语速，讲完后请孩子说说最喜欢哪一页。]",
                ShadowWebPage.lines((WebView) web.findViewById(R.id.find_web)).toString());
        assertNotNull(find(web, "睡前故事怎么讲"));

        web.findViewById(R.id.collect_layout).performClick();
        until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second collect tap must not add a record. The loop counts collections with this
        // address under that user_id and expects 1.
        web.findViewById(R.id.collect_layout).performClick();
        ShadowLooper.idleMainLooper();
        int collected = 0;
        for (JsonObject item : server.store().findAll("collections", "user_id", "5a1000000000000000000001")) {
            collected += url.equals(item.get("address").getAsString()) ? 1 : 0;
        }
        assertEquals(1, collected);

        web.findViewById(R.id.tvShare).performClick();
        // Choosing "微信" in the share dialog must start ACTION_SEND with the page URL in its text.
        tap(ShadowDialog.getLatestDialog(), "微信");
        Intent share = next(web);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(url));
    }

    /** The kept collections first, then the server's pages; open one; delete one. */
    @Test
    public void collectionsLoadMoreOpenAndDelete() throws Exception {
        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // course3 comes with the first page. Scrolling inside until lets each further page load
        // and append until course13 appears.
        until(() -> find(list, "http://127.0.0.1:18080/course/course3") != null);
        until(() -> {
            rows.scrollBy(0, 10000);
            return find(list, "http://127.0.0.1:18080/course/course13") != null;
        });

        tap(list, "http://127.0.0.1:18080/course/course13");
        // The opened URL gets source_flag=mobile_fav appended.
        assertEquals("http://127.0.0.1:18080/course/course13?source_flag=mobile_fav", next(list).getStringExtra("url"));

        rows.scrollBy(0, -10000);
        // After scrolling back to the top, idling lets the rows rebind so course3 can be found.
        ShadowLooper.idleMainLooper();
        View row = find(list, "http://127.0.0.1:18080/course/course3");
        // The matched text view is not clickable, so the loop climbs to the row that takes the
        // long click.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        tap(ShadowDialog.getLatestDialog(), "删除");
        until(() -> server.store().find("collections", "_id", "col1") == null);

        // A new visit with the server out of reach: what the phone kept is shown.
        server.stop();
        CollectionListActivity again = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        until(() -> "网络繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // course4 is still shown from what the phone kept, while the deleted course3 must not be.
        assertNotNull(find(again, "http://127.0.0.1:18080/course/course4"));
        assertNull(find(again, "http://127.0.0.1:18080/course/course3"));
    }

    // ---- the steps a person takes

    /** A picture on the device, as its camera leaves it. */
    private static ArrayList<String> picture(String name) throws Exception {
        // Writes a solid 320 by 240 JPEG at quality 90 to the cache directory. The same name
        // overwrites the same file. It returns a one-item list, the shape the "output_list" extra
        // carries.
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
}
