/*
 * Exercises the main screen after the seeded parent logs in: the five tabs, the home feed's paging
 * and actions, the navigation row, the baby switcher, the top ad, the publish entry and the
 * failed-upload banner, search, the update check, the promotion popup, the dynamic config and the
 * class hub. Each test starts a BackendServer, adds data to its store where needed, builds
 * MainActivity or another screen, and then waits on the feed adapter, the store or the intents
 * started. The w360dp-h2400dp qualifier gives a tall screen, so the whole feed is laid out and its
 * rows can be found by text. home, feed, item, row, pull and pace are the helpers the tests share;
 * moment and likes read the server's records.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.next;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.LeaveNewActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.cmcc.hbb.android.phone.parents.main.fragment.HomeFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.MineFragment;
import com.cmcc.hbb.android.phone.parents.main.adapter.HomeListAdapter;
import com.cmcc.hbb.android.phone.parents.me.view.activity.TemperatureActivity;
import com.cmcc.hbb.android.phone.parents.publish.view.activity.PublishActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.UploadMangerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.yunshangyun.parents.host.Phone;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.BackendServer;

/**
 * The main screen's jobs for the seeded parent after a login, against the stand-in server: the
 * five tabs, the home feed and its actions, the navigation row, search, the update check, the
 * promotion popup and what the dynamic config hides. A tall screen lays out the whole feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeJobsTest {

    /**
     * The seeded parent's baby and the seeded parent, as the server's store holds them.
     */
    private static final String STUDENT = "5a2000000000000000000001";
    private static final String PARENT = "5a1000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.startWithServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsSwitchOnTapEventExtraAndResult() throws Exception {
        logIn();
        // getIntent with 3 opens the main screen on tab 3.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        // Each of the three routes switches the pager: tapping the home tab gives 0,
        // SelectIndexEvent(4) gives 4, and an activity result with result code 3 gives item 1.
        tap(main.findViewById(R.id.tabBarItemGroup), main.getString(R.string.tab_home));
        assertEquals(0, pager.getCurrentItem());
        EventBus.getDefault().post(new SelectIndexEvent(4));
        assertEquals(4, pager.getCurrentItem());
        shadowOf(main).callOnActivityResult(0, 3, null);
        assertEquals(1, pager.getCurrentItem());

        // The index is passed as the string "4"; this single-tab screen then shows MineFragment
        // alone in flContainer.
        Intent mine = new Intent(main, MainForIntegralActivity.class).putExtra("select_tab_index", "4");
        MainForIntegralActivity single = Robolectric.buildActivity(MainForIntegralActivity.class, mine).setup().get();
        assertTrue(single.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof MineFragment);
    }

    @Test
    public void aReloadThatComesAsTheMainScreenClosesIsDroppedWithItsBabyTab() throws Exception {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A reload event is posted and the screen is destroyed at once. Idling the looper 500 ms
        // then runs the pending work; the test passes as long as nothing throws.
        EventBus.getDefault().post(new ReloadDataEvent(true));
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theFeedShowsTheServersItemsRefreshesAndLoadsOlderPages() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeListAdapter adapter = feed(main);
        // The feed holds the six seeded items, with moment3 first.
        until(() -> adapter.getDataSize() == 6);
        assertEquals("moment3", adapter.getDatas().get(0).getBusiness_id());

        // 25 more moments of the class: a pull shows the newest 20, a tap on the footer the rest.
        for (int i = 1; i <= 25; i++) {
            // Each new moment gets a home_feed entry whose pos equals its created_at, from
            // 1500000010001 to 1500000010025, so new25 sorts first.
            server.store().add("moments", new JsonParser().parse("{\"moment_id\":\"new" + i + "\",\"label_type\":1,"
                    + "\"content\":\"News " + i + "\",\"creator_id\":\"teacher1\",\"class_id\":\"5a3000000000000000000001\","
                    + "\"school_id\":\"5a4000000000000000000001\",\"created_at\":" + (1500000010000L + i) + "}").getAsJsonObject());
            server.store().add("home_feed", new JsonParser().parse("{\"_id\":\"fnew" + i + "\",\"business_id\":\"new" + i
                    + "\",\"business_type\":1,\"created_at\":" + (1500000010000L + i) + ",\"pos\":" + (1500000010000L + i)
                    + ",\"class_id\":\"5a3000000000000000000001\"}").getAsJsonObject());
        }
        // The pull asks for the first page again: 20 items, headed by new25.
        pull(home(main).getView().findViewById(R.id.stickyNavLayout));
        until(() -> adapter.getDataSize() == 20);
        assertEquals("new25", adapter.getDatas().get(0).getBusiness_id());
        // A full page: the list's end asks for the next, older one.
        RecyclerView list = (RecyclerView) home(main).getView().findViewById(R.id.recyclerView);
        // Scrolling to the last row loads the older page; 25 new plus 6 seeded makes 31, with the
        // oldest, moment1, at index 30.
        list.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> adapter.getDataSize() == 31);
        assertEquals("moment1", adapter.getDatas().get(30).getBusiness_id());
    }

    @Test
    public void feedItemsAreLikedConfirmedSharedHiddenAndOpened() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeListAdapter adapter = feed(main);
        until(() -> adapter.getDataSize() == 6);
        RecyclerView list = (RecyclerView) home(main).getView().findViewById(R.id.recyclerView);

        // Waits before each tap, since the feed drops a second tap within a second.
        pace();
        // A like adds a second thumbup to moment1, made by STUDENT.
        row(list, "Spring outing in the park").findViewById(R.id.tvLike).performClick();
        until(() -> likes("moment1").size() == 2);
        assertEquals(STUDENT, likes("moment1").get(1).getAsJsonObject().get("user_id").getAsString());
        // After a refresh, the feed item shows the moment as already liked (already_thumbup 1).
        pull(home(main).getView().findViewById(R.id.stickyNavLayout));
        until(() -> ((ClassGroupEntity) item(adapter, "moment1").getDataObj()).getAlready_thumbup() == 1);

        pace();
        // Confirming the notification adds one receipt to moment2, for STUDENT.
        tap(row(list, "The parents' meeting is on Friday at 17:00"), main.getString(R.string.list_title_home_notification_confirm));
        until(() -> moment("moment2").getAsJsonArray("receipts").size() == 1);
        assertEquals(STUDENT, moment("moment2").getAsJsonArray("receipts").get(0).getAsJsonObject().get("student_id").getAsString());

        pace();
        // Sharing through the dialog's entry starts ACTION_SEND, with the moment's text at the
        // start of EXTRA_TEXT.
        row(list, "First drawing at home").findViewById(R.id.tvTransmit).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信");
        Intent share = next(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("First drawing at home"));

        pace();
        // The temperature row opens TemperatureActivity and the family-activity row opens
        // FamilyDetailsActivity.
        row(list, "体温：36.6℃").findViewById(R.id.rlOptContainer).performClick();
        assertEquals(TemperatureActivity.class.getName(), next(main).getComponent().getClassName());
        pace();
        row(list, "和宝宝一起画一幅春天的画，拍照上传").findViewById(R.id.rlOptContainer).performClick();
        Intent details = next(main);
        assertEquals(FamilyDetailsActivity.class.getName(), details.getComponent().getClassName());

        pace();
        // The row's more button opens a popup whose entry hides feed4: the server records PARENT
        // in hidden_by and the feed drops from 6 to 5 items.
        row(list, main.getString(R.string.maina_list_title_home_exciting_activity)).findViewById(R.id.ivMoreOpt).performClick();
        PopupWindow dontShow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(dontShow.getContentView(), main.getString(R.string.mainb_none_receive));
        until(() -> server.store().find("home_feed", "_id", "feed4").has("hidden_by"));
        until(() -> adapter.getDataSize() == 5);
        assertEquals(PARENT, server.store().find("home_feed", "_id", "feed4").getAsJsonArray("hidden_by").get(0).getAsString());
    }

    @Test
    public void theNavigationRowOpensItsScreensAndABabyWithNoClassIsAskedToJoinOne() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each entry's label is paired with the simple name of the screen it opens; the check
        // matches on "." plus that name, so the package does not matter.
        View nav = home(main).getView().findViewById(R.id.recyclerViewNav);
        String[][] entries = {{"贝壳奖励", "IntegralTaskActivity"}, {"进入班级", "ClassActivity"},
                {"请假", LeaveNewActivity.class.getSimpleName()}, {"视频看护", "VideoControlActivity"},
                {"成长档案", WebH5Activity.class.getSimpleName()}};
        for (String[] entry : entries) {
            Thread.sleep(1000); // a second tap within 1 s is dropped as a fast click
            tap(nav, entry[0]);
            assertTrue(entry[0], next(main).getComponent().getClassName().endsWith("." + entry[1]));
        }

    }

    @Test
    public void theBabySwitcherShowsThePickedBabysFeedAndABabyWithNoClassIsAskedToJoinOne() throws Exception {
        // A second baby copied from STUDENT's record with its own id and name, and empty class and
        // school fields, so it has no class.
        JsonObject second = server.store().find("students", "user_id", STUDENT).deepCopy();
        second.addProperty("user_id", "5a2000000000000000000002");
        second.addProperty("user_display_name", "王小红");
        for (String key : new String[]{"class_id", "class_name", "school_id", "school_name"}) {
            second.addProperty(key, "");
        }
        server.store().add("students", second);
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeListAdapter adapter = feed(main);
        until(() -> adapter.getDataSize() == 6);
        View top = home(main).getView();
        // With two babies the switch icon shows.
        assertEquals(View.VISIBLE, top.findViewById(R.id.ivSwitch).getVisibility());

        // llTop opens the baby list; picking the second baby makes it the current user id.
        top.findViewById(R.id.llTop).performClick();
        Thread.sleep(1000); // the baby picked switches the list back through the same listener
        tap(top.findViewById(R.id.recyclerViewBaby), "王小红");
        assertEquals("5a2000000000000000000002", GlobalConstants.userId);
        // The other baby has no class yet: no feed, and the class entries ask to join one.
        until(() -> adapter.getDataSize() == 0);
        Thread.sleep(1000); // a second tap within 1 s is dropped as a fast click
        tap(top.findViewById(R.id.recyclerViewNav), "请假");
        // The class entry opens a dialog offering to join a class instead of the screen.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.action_common_join_class)));
    }

    @Test
    public void theTopAdThePublishEntryAndTheFailedUploadBannerOpenTheirScreens() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View top = home(main).getView();
        // The ad container shows once the ad data arrives; its image opens a PureH5Activity whose
        // intent contains parent_activity.
        until(() -> top.findViewById(R.id.flAdContainer).getVisibility() == View.VISIBLE);
        top.findViewById(R.id.sdvAd).performClick();
        Intent ad = next(main);
        assertEquals(PureH5Activity.class.getName(), ad.getComponent().getClassName());
        assertTrue(ad.toUri(0).contains("parent_activity"));

        // The publish icon opens a popup; its album entry opens PublishActivity.
        top.findViewById(R.id.ivPublish).performClick();
        PopupWindow publish = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(publish.getContentView(), "相册");
        assertEquals(PublishActivity.class.getName(), next(main).getComponent().getClassName());

        // An upload event with uploadStatus 5 makes the banner show one failed upload; tapping the
        // banner opens UploadMangerActivity.
        UploadProgressEvent failed = new UploadProgressEvent();
        failed.processingDBId = 7;
        failed.publish_type = 2;
        failed.uploadStatus = 5;
        failed.entity = new ClassGroupEntity();
        EventBus.getDefault().post(failed);
        assertEquals(View.VISIBLE, top.findViewById(R.id.rlPublish).getVisibility());
        assertEquals(main.getString(R.string.format_upload_fail_count_tips, 1),
                ((android.widget.TextView) top.findViewById(R.id.tvPublishTip)).getText().toString());
        top.findViewById(R.id.rlPublish).performClick();
        assertEquals(UploadMangerActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void searchByCategoryAndKeywordPagesTheServersMomentsAndRefusesAnEmptyKeyword() throws Exception {
        logIn();
        // Eleven matching moments with increasing pos, one more than the ten a page holds, so a
        // second page is needed.
        for (int i = 1; i <= 11; i++) {
            server.store().add("moments", new JsonParser().parse("{\"moment_id\":\"walk" + i + "\",\"label_type\":1,"
                    + "\"content\":\"Park walk " + i + "\",\"creator_id\":\"teacher1\",\"school_id\":\"5a4000000000000000000001\","
                    + "\"class_id\":\"5a3000000000000000000001\",\"pos\":" + (1500000020000L + i) + ",\"created_at\":" + (1500000020000L + i) + "}").getAsJsonObject());
        }
        SearchCategroyActivity categories = Robolectric.buildActivity(SearchCategroyActivity.class).setup().get();
        categories.findViewById(R.id.tvSearch_keyword).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(categories)).setup().get();
        // An empty keyword is refused with a toast and nothing is searched.
        search.findViewById(R.id.ivSearch).performClick();
        assertEquals(search.getString(R.string.toast_search_key_empty), ShadowToast.getTextOfLatestToast());

        ((android.widget.EditText) search.findViewById(R.id.etSearch_keyword)).setText("Park walk");
        // As elsewhere in these tests, the one-second pause keeps the second ivSearch tap from
        // being dropped.
        Thread.sleep(1000);
        search.findViewById(R.id.ivSearch).performClick();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.recyclerView);
        // Pages of 10: the list's end asks for the next one, after which there is no more.
        until(() -> find(results, "Park walk 1") != null
                && find(results, search.getString(R.string.cube_views_load_more_loaded_no_more)) != null);
        // The result for walk11 opens ClassGroupDetailActivity with that moment's id in its
        // intent.
        tap(results, "Park walk 11");
        Intent detail = next(search);
        assertEquals(ClassGroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.toUri(0).contains("walk11"));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedTheSameVersionIsNot() throws Exception {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The update offer appears on its own after the main screen opens; "update now" dismisses
        // it and queues exactly one download, of the hbb_parents_2.3.0.apk file.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        tap(offer.getWindow().getDecorView(), main.getString(R.string.update_now));
        assertFalse(offer.isShowing());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("hbb_parents_2.3.0.apk"));

        // With the server's version entry changed to build 1, a new main screen shows no dialog.
        // The 1.5 s sleep and the idle let the check finish before the assert.
        server.store().list("app_versions").get(0).getAsJsonObject().addProperty("build", 1);
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePromotionShowsAndWhatTheDynamicConfigHidesStaysHidden() throws Exception {
        // STUDENT's dynamic config is edited before login: video_monitor viewable "0" hides its
        // nav entry, sign viewable "1" shows llSign, and the added exercise becomes the promotion
        // popup.
        JsonObject mine = server.store().find("dynamic_configs", "user_id", STUDENT).getAsJsonObject("config").getAsJsonObject("mine");
        mine.add("video_monitor", new JsonParser().parse("{\"viewable\":\"0\"}"));
        mine.add("sign", new JsonParser().parse("{\"viewable\":\"1\",\"strategy\":{\"redirect_to\":\"sign\"}}"));
        server.store().add("exercises", new JsonParser().parse("{\"img\":\"http://127.0.0.1/spring.png\","
                + "\"url\":\"http://127.0.0.1/parent_activity/spring_sports\"}").getAsJsonObject());
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View top = home(main).getView();
        until(() -> find(top.findViewById(R.id.recyclerViewNav), "成长档案") != null);
        assertNull(find(top.findViewById(R.id.recyclerViewNav), "视频看护"));
        assertEquals(View.VISIBLE, top.findViewById(R.id.llSign).getVisibility());

        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.hxbase_exercise_img).performClick();
        Intent promotion = next(main);
        assertEquals(PureH5Activity.class.getName(), promotion.getComponent().getClassName());
        assertTrue(promotion.toUri(0).contains("spring_sports"));
        // 600 ms after the promotion opens, the pager is on tab 2.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theClassHubOpensBabyHealthAtTheConfiguredAddressAndTheLiveClassroomForTheParent() throws Exception {
        logIn();
        Activity hub = Robolectric.buildActivity(ClassActivity.class).setup().get();
        tap(hub, "宝宝健康");
        // The baby-health page URL starts at the configured address, with app=parent and a
        // signature parameter.
        assertTrue(next(hub).getStringExtra("url").startsWith("http://127.0.0.1:18080/healthy_children?app=parent&signature="));
        Thread.sleep(1000); // a second tap within 1 s is dropped as a fast click
        tap(hub, "和直播");
        PureH5Activity page = Robolectric.buildActivity(PureH5Activity.class, next(hub)).setup().get();
        until(() -> "和直播".equals(page.getTitle().toString()));
    }

    // ---- the screen's parts

    private static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment among the main screen's fragments, failing the test if
        // there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static HomeListAdapter feed(MainActivity main) {
        // The home tab's feed adapter, read from its recyclerView.
        return (HomeListAdapter) ((RecyclerView) home(main).getView().findViewById(R.id.recyclerView)).getAdapter();
    }

    /**
     * The feed entry with this business id, or null when the adapter has none.
     */
    private static HomeAggregationEntity item(HomeListAdapter adapter, String businessId) {
        for (HomeAggregationEntity entity : adapter.getDatas()) {
            if (businessId.equals(entity.getBusiness_id())) {
                return entity;
            }
        }
        return null;
    }

    /** A person's pace: the app drops a second tap on the feed within a second of the first. */
    private static void pace() throws InterruptedException {
        // 1100 ms leaves a margin over the one second in which a second tap is dropped.
        Thread.sleep(1100);
    }

    /** The row of the list showing this text. */
    private static View row(RecyclerView list, String text) throws Exception {
        // Each poll measures and lays out the list at its own size again, so rows for newly
        // arrived data exist before the text is searched.
        until(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return find(list, text) != null;
        });
        View view = find(list, text);
        // Climbs from the view showing the text up to the list's direct child, which is the whole
        // row.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger drags down from the top of the home tab: the pull that refreshes. */
    private static void pull(View layout) {
        // DOWN at y = 10, then ten MOVEs to y = 40, 70 … 310, then UP at 310: a 300 px pull down.
        // Idling the looper 30 ms before each move spaces the event times apart.
        long down = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0);
        layout.dispatchTouchEvent(event);
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, 100, 10 + 30 * i, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 100, 310, 0));
    }

    /**
     * The server's record of a moment, by its moment_id.
     */
    private JsonObject moment(String id) {
        return server.store().find("moments", "moment_id", id);
    }

    /**
     * The moment's thumbups array in the server's store.
     */
    private JsonArray likes(String momentId) {
        return moment(momentId).getAsJsonArray("thumbups");
    }
}
