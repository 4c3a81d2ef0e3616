/*
 * Drives the parent's me and settings screens end to end under Robolectric. Each test builds the
 * real activities, clicks their views, and checks both what the screens show and what the
 * BackendServer's store holds afterwards. setUp starts the server through the Phone helper and
 * logs the seeded parent in with the seeded password, waiting until the login screen finishes.
 * Test data goes straight into store collections as letter and moment objects. A child screen's
 * result reaches its parent screen only through an explicit receiveResult, because activities
 * built separately are not linked. Settings rows are found by their rendered text, so settings
 * tests wait for the list to lay out first.
 */
package com.cmcc.hbb.android.phone.parents.me;

import static com.yunshangyun.parents.host.Phone.PHONE;
import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.next;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.texts;
import static com.yunshangyun.parents.host.Phone.type;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.broadcastreceiver.PushHelper;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainForIntegralActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxDetailActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxPublishActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.TimeLineActivity;
import com.cmcc.hbb.android.phone.parents.me.adapter.BabyFusionAdapter;
import com.cmcc.hbb.android.phone.parents.me.adapter.MessageBoxAdapter;
import com.cmcc.hbb.android.phone.parents.settings.activity.AboutActivity;
import com.cmcc.hbb.android.phone.parents.settings.activity.ChangeNameActivity;
import com.cmcc.hbb.android.phone.parents.settings.activity.MeSettingActivity;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.ChangePasswordActivity;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.SettingActivity;
import com.cmcc.hbb.android.phone.parents.splash.view.activity.SplashActivity;
import com.google.gson.JsonObject;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;

import java.io.File;
import java.io.RandomAccessFile;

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
import org.robolectric.shadows.ShadowToast;

import standin.BackendServer;

/**
 * The me and settings jobs of the logged-in seeded parent through their real screens, against the
 * stand-in server: the principal's mailbox, the baby's timeline, the settings (password, cache,
 * no-disturb, version, logout), the about page and changing the name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class MeJobsTest {

    private static final String PARENT_ID = "5a1000000000000000000001";
    /**
     * One day in milliseconds, used to move half the timeline moments onto the previous day so
     * that they fall under a different header.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startWithServer();
        // The login screen finishing is taken as proof that the login worked; every test needs
        // that session.
        until(logIn("hbb123456")::isFinishing);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mailboxPagesItsLettersAndALetterDeletedInItsDetailLeavesIt() throws Exception {
        // Each letter is one second older than the one before it: old1 at 1500000199000 down to
        // old10 at 1500000190000, so newest-first order is old1 to old10.
        for (int i = 1; i <= 10; i++) {
            server.store().add("message_box_mails", letter("old" + i, 1500000200000L - i * 1000, "letter " + i));
        }
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.recyclerView);
        MessageBoxAdapter adapter = (MessageBoxAdapter) list.getAdapter();
        // The first page holds ten letters: the seeded mail1, which is newest, followed by old1 to
        // old9.
        until(() -> adapter.getCount() == 10);
        // Scrolling to the last item loads the next page, which brings only old10, so the count
        // becomes eleven with old10 at index 10.
        list.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> adapter.getCount() == 11);
        assertEquals("letter 10", adapter.getDatas().get(10).getContent());

        list.scrollToPosition(0);
        // Scrolling back lays the top row out again before it is clicked; that row is mail1, whose
        // detail text is checked next.
        until(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent toDetail = shadowOf(box).getNextStartedActivity();
        MessageBoxDetailActivity detail = Robolectric.buildActivity(MessageBoxDetailActivity.class, toDetail).setup().get();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("We will look at the route next week."));
        // right_text on the detail screen starts the delete. Confirming the dialog removes mail1
        // on the server and finishes the detail screen.
        detail.findViewById(R.id.right_text).performClick();
        tap(ShadowDialog.getLatestDialog(), detail.getString(R.string.btn_ok));
        until(detail::isFinishing);
        assertNull(server.store().find("message_box_mails", "_id", "mail1"));
        // Once the detail screen's result reaches the mailbox, its list holds ten letters with
        // old1 on top.
        shadowOf(box).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(10, adapter.getCount());
        assertEquals("old1", adapter.getDatas().get(0).get_id());
    }

    @Test
    public void aLetterIsSentOnlyWithTextAfterAConfirmToLeaveAndGoesOnTopOfTheMailbox() throws Exception {
        MessageBoxActivity box = Robolectric.buildActivity(MessageBoxActivity.class).setup().get();
        MessageBoxAdapter adapter = (MessageBoxAdapter) ((RecyclerView) box.findViewById(R.id.recyclerView)).getAdapter();
        // At first the mailbox holds only the seeded letter.
        until(() -> adapter.getCount() == 1);
        ((ViewGroup) box.findViewById(R.id.right_layout)).getChildAt(0).performClick();
        Intent toPublish = shadowOf(box).getNextStartedActivity();
        MessageBoxPublishActivity publish = Robolectric.buildActivity(MessageBoxPublishActivity.class, toPublish).setup().get();
        View send = publish.findViewById(R.id.right_text);
        EditText content = (EditText) publish.findViewById(R.id.etContent);
        // Three spaces keep send disabled, yet the counter still counts all three characters
        // against the 500 limit.
        content.setText("   ");
        assertFalse(send.isEnabled());
        assertEquals("3/500", ((TextView) publish.findViewById(R.id.tvInputLength)).getText().toString());

        content.setText("下周的活动几点开始？");
        assertTrue(send.isEnabled());
        // Going back with unsent text opens a dialog instead of finishing. Tapping the dialog's
        // cancel button keeps the screen open, so the letter can still be sent.
        publish.onBackPressed();
        assertFalse(publish.isFinishing());
        tap(ShadowDialog.getLatestDialog(), publish.getString(R.string.btn_cancel));
        send.performClick();
        until(publish::isFinishing);
        // The server's copy is found by its content, and its creator must be the logged-in parent.
        JsonObject sent = server.store().find("message_box_mails", "content", "下周的活动几点开始？");
        assertEquals(PARENT_ID, sent.get("creator_id").getAsString());

        // After the result is handed back, the new letter sits at index 0 with the id the server
        // gave it, making two letters in all.
        shadowOf(box).receiveResult(toPublish, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        assertEquals(2, adapter.getCount());
        assertEquals(sent.get("_id").getAsString(), adapter.getDatas().get(0).get_id());
        assertEquals("下周的活动几点开始？", adapter.getDatas().get(0).getContent());
    }

    @Test
    public void timelineHeadsEachDayPagesAndDeletes() throws Exception {
        // Moments m1 to m5 fall on this day, i seconds earlier each, so m1 = 1500099999000.
        // Moments m6 to m10 fall one day earlier, so m6 = 1500013594000.
        long today = 1500100000000L;
        for (int i = 1; i <= 10; i++) {
            server.store().add("growup_timeline", moment("m" + i, i <= 5 ? today - i * 1000 : today - DAY - i * 1000));
        }
        TimeLineActivity timeline = Robolectric.buildActivity(TimeLineActivity.class).setup().get();
        RecyclerView list = (RecyclerView) timeline.findViewById(R.id.recyclerView);
        BabyFusionAdapter adapter = (BabyFusionAdapter) list.getAdapter();
        until(() -> adapter.getCount() == 10);
        // Header ids follow the day: positions 0 to 4 share one header, and position 5 starts the
        // previous day's header.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(4));
        assertNotEquals(adapter.getHeaderId(4), adapter.getHeaderId(5));
        list.scrollToPosition(adapter.getItemCount() - 1);
        // the seed's two older moments come on the next page
        until(() -> adapter.getCount() == 12);
        // moment3 lands at index 10, so of the two seeded moments it is the newer one.
        assertEquals("moment3", adapter.getDatas().get(10).get_id());

        list.scrollToPosition(0);
        until(() -> list.getChildCount() > 0);
        // The delete button inside the top row removes m1 from the server and from the list, and
        // m2 moves up to index 0.
        list.getChildAt(0).findViewById(R.id.msg_tv_delete).performClick();
        until(() -> adapter.getCount() == 11);
        assertNull(server.store().find("growup_timeline", "_id", "m1"));
        assertEquals("m2", adapter.getDatas().get(0).get_id());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneWorksAtTheNextLogin() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Settings rows exist only once the list has laid them out, hence the polling before the
        // click.
        until(() -> row(settings, settings.getString(R.string.title_change_pwd)) != null);
        row(settings, settings.getString(R.string.title_change_pwd)).performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The old password is wrong while both new-password fields match, so only the old-password
        // check can refuse the change.
        type(change, R.id.et_oldPwd, "wrong123");
        type(change, R.id.et_newPwd, "newpwd666");
        type(change, R.id.et_newPwd_next, "newpwd666");
        change.findViewById(R.id.tv_confirm).performClick();
        // The refusal comes back as a toast and the change screen stays open.
        until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // Only the old password is retyped; the two new-password fields keep the text entered
        // above.
        type(change, R.id.et_oldPwd, "hbb123456");
        change.findViewById(R.id.tv_confirm).performClick();
        until(change::isFinishing);
        // After the change, the old password fails with a toast and its login screen stays open,
        // while the new password logs in.
        LoginActivity old = logIn("hbb123456");
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        until(logIn("newpwd666")::isFinishing);
    }

    @Test
    public void clearingTheCacheAsksThenEmptiesItAndACleanCacheIsSaidToBe() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The file is sized to 3 × 1024 × 1024 bytes, so the cache row should read 3.00M.
        File cached = new File(app.getCacheDir(), "image_cache/picture.cnt");
        cached.getParentFile().mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(cached, "rw")) {
            file.setLength(3 * 1024 * 1024);
        }
        cached.setLastModified(System.currentTimeMillis() - 1000);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> row(settings, "3.00M") != null);
        row(settings, settings.getString(R.string.clear_cache)).performClick();
        // Confirming the dialog empties the cache: the row drops to 0.00M, the file is gone, and
        // the success toast shows.
        tap(ShadowDialog.getLatestDialog(), settings.getString(R.string.btn_ok));
        until(() -> row(settings, "0.00M") != null);
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.msg_clean_success), ShadowToast.getTextOfLatestToast());

        // A second click with nothing cached shows the already-clean toast at once.
        row(settings, settings.getString(R.string.clear_cache)).performClick();
        assertEquals(settings.getString(R.string.msg_already_clean), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDisturbIsKeptAndSilencesTheNotifications() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> row(settings, settings.getString(R.string.msg_no_disturb)) != null);
        // The no-disturb switch is turned on. A push of service type 17 then posts no
        // notification.
        row(settings, settings.getString(R.string.msg_no_disturb)).findViewById(R.id.msg_sw_check).performClick();
        NotificationManager notifications = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
        PushHelper.create(settings, principalReply("push1")).dealPushMessage();
        assertEquals(0, shadowOf(notifications).size());

        // A fresh SettingActivity reads the switch back as checked, so the setting survived the
        // first screen. Turning it off lets the next push post exactly one notification.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> row(again, again.getString(R.string.msg_no_disturb)) != null);
        View check = row(again, again.getString(R.string.msg_no_disturb)).findViewById(R.id.msg_sw_check);
        assertTrue(((android.widget.Checkable) check).isChecked());
        check.performClick();
        PushHelper.create(again, principalReply("push2")).dealPushMessage();
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void theVersionCheckOffersTheServersNewerVersion() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> row(settings, settings.getString(R.string.check_version)) != null);
        row(settings, settings.getString(R.string.check_version)).performClick();
        // The check is done once a shown dialog's text contains the newer version that the server
        // reports.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.3.0"));
    }

    @Test
    public void logoutOpensLoginInANewTaskAndTheNextStartGoesThereToo() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Confirming logout must start LoginActivity with FLAG_ACTIVITY_CLEAR_TASK, finish
        // settings and leave an empty stored access token.
        settings.findViewById(R.id.tvLoginOut).performClick();
        tap(ShadowDialog.getLatestDialog(), settings.getString(R.string.btn_ok));
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertTrue(new SharedPreferenceUtil().getAccessToken().isEmpty());

        // With the token gone, the splash screen's enter button also leads to the login screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btnEnter).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheIntroduction() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until(() -> row(settings, settings.getString(R.string.about_tip)) != null);
        row(settings, settings.getString(R.string.about_tip)).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The about screen's version text is compared exactly.
        assertEquals("版本 1.0 (1)", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        about.findViewById(R.id.llIntroduce).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(PureH5Activity.class.getName(), page.getComponent().getClassName());
        // The introduction opens in PureH5Activity with a url ending in the parent page path; its
        // title is then polled until it reads as expected.
        assertTrue(page.getStringExtra("url").endsWith("/function_introduction/parent.html"));
        PureH5Activity introduction = Robolectric.buildActivity(PureH5Activity.class, page).setup().get();
        until(() -> "功能介绍".equals(introduction.getTitle().toString()));
    }

    @Test
    public void theMineTabOpensTheBusinessAddressAndTheMembersPageForTheParentWhichBackCloses() throws Exception {
        // The tab index goes in as a string extra; "4" opens MainForIntegralActivity on the mine
        // tab.
        Intent toMine = new Intent(RuntimeEnvironment.getApplication(), MainForIntegralActivity.class).putExtra("select_tab_index", "4");
        Activity mine = Robolectric.buildActivity(MainForIntegralActivity.class, toMine).setup().get();
        tap(mine, "开通业务");
        // The business-open entry starts a screen whose url points at port 18080.
        assertEquals("http://127.0.0.1:18080/business_open", next(mine).getStringExtra("url"));
        Thread.sleep(1000); // a second tap within 1 s is dropped as a fast click
        tap(mine, "会员业务");
        // The members entry opens a PureH5Activity; pressing back there finishes it.
        PureH5Activity page = Robolectric.buildActivity(PureH5Activity.class, next(mine)).setup().get();
        until(() -> "会员业务".equals(page.getTitle().toString()));
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aNewNameIsCheckedThenSavedAndShown() throws Exception {
        MeSettingActivity me = Robolectric.buildActivity(MeSettingActivity.class).setup().get();
        me.findViewById(R.id.msg_ll_name).performClick();
        Intent toChange = shadowOf(me).getNextStartedActivity();
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, toChange).setup().get();
        // The name field starts filled with the seeded parent's current name.
        assertEquals("李娜", ((EditText) change.findViewById(R.id.etName)).getText().toString());
        // An empty name and a name with "!" each get their own tip toast and are not saved.
        type(change, R.id.etName, "");
        change.findViewById(R.id.right_layout).performClick();
        assertEquals(change.getString(R.string.msg_me_name_tip), ShadowToast.getTextOfLatestToast());
        type(change, R.id.etName, "李娜!");
        change.findViewById(R.id.right_layout).performClick();
        assertEquals(change.getString(R.string.msg_me_name_ok_tip), ShadowToast.getTextOfLatestToast());

        // A valid name is saved in three places: the server's parents record,
        // ParentConstant.currentActiveParent, and, once the result is handed back, the name shown
        // on MeSettingActivity.
        type(change, R.id.etName, "李小娜");
        change.findViewById(R.id.right_layout).performClick();
        until(change::isFinishing);
        assertEquals("李小娜", server.store().find("parents", "parent_id", PARENT_ID).get("parent_display_name").getAsString());
        assertEquals("李小娜", ParentConstant.currentActiveParent.getParent_display_name());
        shadowOf(me).receiveResult(toChange, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("李小娜", ((TextView) me.findViewById(R.id.msg_tv_name)).getText().toString());
    }

    // ---- the steps a person takes

    private LoginActivity logIn(String password) {
        // logIn fills phone and password and calls onLogin directly. It returns without waiting,
        // so the caller chooses what to wait for: the screen finishing, or a toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, PHONE);
        type(login, R.id.etPwd, password);
        login.onLogin();
        return login;
    }

    /**
     * Builds a mailbox letter owned by the seeded parent.
     */
    private static JsonObject letter(String id, long createdAt, String content) {
        JsonObject mail = new JsonObject();
        mail.addProperty("_id", id);
        mail.addProperty("created_at", createdAt);
        mail.addProperty("creator_id", PARENT_ID);
        mail.addProperty("content", content);
        return mail;
    }

    /**
     * Builds a timeline moment for the seeded parent, with content derived from the id, such as
     * "moment m1" for m1.
     */
    private static JsonObject moment(String id, long createdAt) {
        JsonObject moment = new JsonObject();
        moment.addProperty("_id", id);
        moment.addProperty("content", "moment " + id);
        moment.addProperty("parent_id", PARENT_ID);
        moment.addProperty("created_at", createdAt);
        return moment;
    }

    /**
     * Builds a push message of service type 17, which PushHelper is fed in the no-disturb test;
     * the id keeps the two pushes apart.
     */
    private static PushMsgModel principalReply(String id) {
        PushMsgModel model = new PushMsgModel();
        model.setItem_id(id);
        model.setService_type(17);
        model.setOperator_content("园长回复了你的来信");
        return model;
    }

    /** The shown settings row that holds the text. */
    private static View row(SettingActivity settings, String text) {
        // Only rows currently laid out are searched, so null means not shown yet, and callers poll
        // with until.
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The texts of a view are read with "|" after each piece. Appending "|" therefore only
            // matches a whole trailing text, so "3.00M" will not match inside a longer text such
            // as "3.00MB".
            if (texts(list.getChildAt(i)).contains(text + "|")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
