/*
 * Exercises the app's push and message-centre code as a logged-in parent. setUp starts a backend
 * server, logs in and subscribes this instance on the default EventBus, so every PushMsgEvent
 * posted during a test is collected in handled. Tests put messages in either through push(), which
 * runs GetUiIntentService on a JSON payload, or straight into storage through save, saveWith and
 * keep. They then check the stored rows, posted notifications, list screens and the activities
 * those screens start. Checks that depend on background loading are written as until(...)
 * conditions, and screens are built one at a time with Robolectric.buildActivity.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.texts;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.event.PushMsgEvent;
import com.cmcc.hbb.android.phone.parents.base.service.GetUiIntentService;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.view.activity.ClassGroupAlertActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.ClassGroupDetailActivity;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.main.fragment.MsgFragment;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBOperatorProvider;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.telvavex.hbb.data.msg.db.PushMsgDBHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

import standin.BackendServer;

/**
 * The message jobs of a logged-in parent through the manifest's ParentApplication: pushes handed to
 * the app's push intent service, the messages tab, the message-centre lists, the class-moment
 * messages and the "/data/dbopt" route.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class MessageJobsTest {

    /**
     * One day in milliseconds, 86,400,000; because DAY is a long, 30 * DAY is computed in long
     * arithmetic and gives 2,592,000,000, which would overflow an int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private BackendServer server;
    /**
     * Holds the message model of each PushMsgEvent received during the current test; JUnit builds
     * a new instance per test, so the count starts at zero each time.
     */
    private final List<PushMsgModel> handled = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = startWithServer();
        logIn();
        // Registered only after login, so any PushMsgEvent posted during login is not collected;
        // tearDown must unregister because the default EventBus is process-wide and would
        // otherwise keep delivering to finished test instances.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * With EventBus's default POSTING thread mode this runs on whichever thread posted the event,
     * so adds are made under a lock on the list itself.
     */
    @Subscribe
    public void onPushHandled(PushMsgEvent event) {
        synchronized (handled) {
            handled.add(event.getMsgModel());
        }
    }

    @Test
    public void aPushIsStoredAndNotifiedAndItsNotificationOpensItsScreenWhileIgnoredOnesAreNot() throws Exception {
        push("{\"service_type\":16,\"operate_type\":1,\"item_id\":\"p1\",\"operator_content\":\"缴费成功 300元\",\"operated_at\":1}");
        push("{\"service_type\":7,\"operate_type\":4,\"item_id\":\"a1\",\"operator_content\":\"Mia 入园\",\"operated_at\":2}");
        push("{\"service_type\":11,\"operate_type\":3,\"item_id\":\"n3\",\"operated_at\":3}");
        push("{\"service_type\":9,\"operate_type\":1,\"item_id\":\"b1\",\"extend\":{}}");
        // Four pushes go in but only three PushMsgEvents are expected; the assertions below show
        // that the service type 16 and 7 pushes are stored while the 11 and 9 ones are not.
        until(() -> handled.size() == 3);

        assertEquals(1, PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(16).size());
        assertEquals(1, PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(7).size());
        assertEquals(0, PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(11).size());
        assertEquals(0, PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(9).size());

        // Robolectric's NotificationManager shadow records each posted notification; two are
        // expected, matching the two stored pushes.
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            // Sending the content PendingIntent starts its activity from the application context,
            // so the started intent is popped from the application's shadow rather than an
            // activity's.
            notification.contentIntent.send();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            // The expected target is chosen by the notification text: text containing 入园, as the
            // type 7 push's content does, must open CheckinRecordActivity, any other (the type 16
            // payment push) MainActivity; the text also serves as the failure message.
            assertEquals(text, text.contains("入园") ? CheckinRecordActivity.class.getName() : MainActivity.class.getName(),
                    opened.getComponent().getClassName());
        }
    }

    @Test
    public void aPushWithoutAServiceTypeLeavesTheServiceHandlingTheNextOne() throws Exception {
        push("{\"operate_type\":1,\"item_id\":\"u1\",\"operator_content\":\"u1\",\"operated_at\":1}");
        push("{\"service_type\":16,\"operate_type\":1,\"item_id\":\"p2\",\"operator_content\":\"缴费成功 120元\",\"operated_at\":2}");
        // The first push has no service_type; a type 16 row appearing shows the service went on to
        // handle the next push, and get(0) being p2 shows that push produced it.
        until(() -> PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(16).size() == 1);
        assertEquals("p2", PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(16).get(0).getItem_id());
    }

    @Test
    public void attendanceAndFamilyActivityPushesDropTheirOwnTypesMessagesOlderThanTheTrimSpan() throws Exception {
        // Taken once, so every saved time and the pushed operated_at share the same reference
        // point.
        long now = System.currentTimeMillis();
        // old7 and old11 are 30 days old and new7 one day old; only rows of the pushed message's
        // own service type are expected to be trimmed.
        save("old7", 7, 4, now - 30 * DAY, 0);
        save("new7", 7, 4, now - DAY, 0);
        save("old11", 11, 1, now - 30 * DAY, 0);
        push("{\"service_type\":7,\"operate_type\":4,\"item_id\":\"a2\",\"operated_at\":" + now + "}");
        // Waits for both the event and the final count of 2 (new7 plus a2, with old7 gone), so the
        // assertions below do not run before the insert and trim are done.
        until(() -> handled.size() == 1 && PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(7).size() == 2);
        assertEquals(2, PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(7).size());
        // a2 carries operated_at = now, newer than new7's now - DAY, and the query returns it
        // first.
        assertEquals("a2", PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(7).get(0).getItem_id());
        // old11 is as old as old7 but of service type 11, so the type 7 push leaves it in place.
        assertEquals(1, PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(11).size());
    }

    @Test
    public void theMessagesTabShowsEachRowsUnreadCountAndOpensItsList() throws Exception {
        // Two unread type 11 rows and, of type 1 with operate type 3, one unread and one read row;
        // no other types are saved, so at least one row must show an empty state.
        save("n1", 11, 1, 1000, 0);
        save("n2", 11, 1, 2000, 0);
        save("l1", 1, 3, 3000, 0);
        save("l2", 1, 3, 4000, 1);
        // MainActivity is opened through its own getIntent with 3; the loop below keeps the view
        // of the last MsgFragment among the attached fragments, and if none is found tab stays
        // null and the lookup fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(
                RuntimeEnvironment.getApplication(), 3)).setup().get();
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof MsgFragment ? fragment.getView() : tab;
        }
        RecyclerView rows = (RecyclerView) tab.findViewById(R.id.recyclerView);
        // texts(...), as these checks read it, joins a row's texts with '|'; the first row showing
        // '|2|' means the two unread type 11 rows have been counted.
        until(() -> rows.getChildCount() >= 4 && texts(rows.getChildAt(0)).contains("|2|"));

        // Row 0 counts n1 and n2; row 3 ends with '|1|' because only l1 of the two type 1 rows is
        // unread; row 2 has no stored messages, so its second text is empty and the next one is
        // 暂无消息.
        assertTrue(texts(rows.getChildAt(0)), texts(rows.getChildAt(0)).startsWith("家园动态|"));
        assertTrue(texts(rows.getChildAt(3)), texts(rows.getChildAt(3)).startsWith("赞|"));
        assertTrue(texts(rows.getChildAt(3)), texts(rows.getChildAt(3)).endsWith("|1|"));
        assertTrue(texts(rows.getChildAt(2)), texts(rows.getChildAt(2)).startsWith("家园联系本||暂无消息|"));

        // Clicking the row that counts the type 1 / operate type 3 messages opens their list
        // screen.
        rows.getChildAt(3).performClick();
        assertEquals(MyLiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListsMarkTheirMessagesReadAndDeleteOneAfterConfirming() throws Exception {
        // Two type 11 rows for the news list and two type 8 rows for the contact list;
        // operator_content equals the item id, which is what the 'n2|' style checks look for.
        save("n1", 11, 1, 1000, 0);
        save("n2", 11, 1, 2000, 0);
        save("c1", 8, 1, 1000, 0);
        save("c2", 8, 1, 2000, 0);

        HomeNewsActivity news = Robolectric.buildActivity(HomeNewsActivity.class).setup().get();
        RecyclerView newsRows = (RecyclerView) news.findViewById(R.id.recyclerView);
        until(() -> texts(newsRows).contains("n2|") && texts(newsRows).contains("n1|"));
        // By the time the rows are shown the type 11 unread count is already 0: opening the list
        // marks its messages read.
        assertEquals(0, PushMsgDBHelper.getUnreadMsgCenterInfoByServiceType(11));
        // Row 0 is n2, the newer of the two; this first attempt is cancelled, so both rows must
        // remain stored.
        newsRows.getChildAt(0).findViewById(R.id.msg_tv_delete).performClick();
        tap(ShadowDialog.getLatestDialog(), "取消");
        assertEquals(2, PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(11).size());
        Thread.sleep(1000); // a second tap on a screen within 1 s is dropped as a fast click
        newsRows.getChildAt(0).findViewById(R.id.msg_tv_delete).performClick();
        tap(ShadowDialog.getLatestDialog(), "确定");
        // After confirming, n2 leaves the list and n1 is the only type 11 row left in storage.
        until(() -> !texts(newsRows).contains("n2|"));
        assertEquals("n1", PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(11).get(0).getItem_id());

        HomeContactActivity contact = Robolectric.buildActivity(HomeContactActivity.class).setup().get();
        RecyclerView contactRows = (RecyclerView) contact.findViewById(R.id.recyclerView);
        until(() -> texts(contactRows).contains("c2|") && texts(contactRows).contains("c1|"));
        // Row 1 is c1, the older row; opening it starts HomeContactBookActivity and marks only
        // that row read, leaving one unread.
        contactRows.getChildAt(1).performClick();
        assertEquals(HomeContactBookActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
        until(() -> PushMsgDBHelper.getUnreadMsgCenterInfoByServiceType(8) == 1);
        // right_text marks the remaining type 8 row read, and the wait also expects the button to
        // be disabled afterwards.
        contact.findViewById(R.id.right_text).performClick();
        until(() -> PushMsgDBHelper.getUnreadMsgCenterInfoByServiceType(8) == 0
                && !contact.findViewById(R.id.right_text).isEnabled());

        // An empty list shows the empty page, not the loading one for ever.
        PayRecordActivity pay = Robolectric.buildActivity(PayRecordActivity.class).setup().get();
        until(() -> texts(pay.getWindow().getDecorView()).contains(pay.getString(R.string.empty_msgcenter_no_data)));
    }

    @Test
    public void eachListOpensTheTargetItsCodeNames() throws Exception {
        // One row per list under test: saveWith fixes operated_at at 1000 and leaves the row
        // unread, and sets extend and url, either of which may be null.
        saveWith("m1", 1, 3, null, null);
        // This row's jump address sits in jump_url inside extend, whereas the type 16 row below
        // carries its address in url.
        saveWith("b1", 9, 1, "{\"title\":\"亲子阅读\",\"jump_url\":\"http://127.0.0.1/read\"}", null);
        saveWith("p1", 16, 1, null, "http://127.0.0.1/pay");
        saveWith("x1", 17, 2, null, null);

        assertEquals(ClassGroupDetailActivity.class.getName(), openFirstRow(MyLiveActivity.class).getComponent().getClassName());
        Intent read = openFirstRow(BusinessExeciseActivity.class);
        assertEquals(PureH5Activity.class.getName(), read.getComponent().getClassName());
        // The address is only checked as text within the extras, whatever key carries it.
        assertTrue(String.valueOf(read.getExtras()), String.valueOf(read.getExtras()).contains("http://127.0.0.1/read"));
        Intent pay = openFirstRow(PayRecordActivity.class);
        assertTrue(String.valueOf(pay.getExtras()), String.valueOf(pay.getExtras()).contains("http://127.0.0.1/pay"));
        // The type 17 / operate type 2 row is expected to open MessageBoxActivity.
        assertEquals(MessageBoxActivity.class.getName(), openFirstRow(PrincipalMsgboxActivity.class).getComponent().getClassName());
    }

    @Test
    public void attendanceAndFamilyActivityListsReadDeleteAndOpenTheirRows() throws Exception {
        // keep() writes to the PushMessageModel table rather than through PushMsgDBHelper; both
        // attendance rows share operator t1 while the two type 4 rows have different operators.
        keep("a1", 7, 4, "t1", 1000);
        keep("a2", 7, 1, "t1", 2000);
        keep("f1", 4, 1, "t1", 1000);
        keep("f2", 4, 1, "t2", 2000);

        AttendanceRecordActivity attendance = Robolectric.buildActivity(AttendanceRecordActivity.class).setup().get();
        RecyclerView attendanceRows = (RecyclerView) attendance.findViewById(R.id.recyclerView);
        until(() -> texts(attendanceRows).contains("a2|") && texts(attendanceRows).contains("a1|"));
        // Row 1 is a1, the older row, and opening it starts CheckinRecordActivity.
        attendanceRows.getChildAt(1).performClick();
        assertEquals(CheckinRecordActivity.class.getName(), shadowOf(attendance).getNextStartedActivity().getComponent().getClassName());
        // Deleting row 0 (a2) and confirming leaves exactly one type 7 row in the PushMessageModel
        // table.
        attendanceRows.getChildAt(0).findViewById(R.id.msg_tv_delete).performClick();
        tap(ShadowDialog.getLatestDialog(), "确定");
        until(() -> !texts(attendanceRows).contains("a2|"));
        assertEquals(1, new com.activeandroid.query.Select().from(PushMessageModel.class).where("service_type=?", 7).execute().size());

        FamilyActivityActivity family = Robolectric.buildActivity(FamilyActivityActivity.class).setup().get();
        RecyclerView familyRows = (RecyclerView) family.findViewById(R.id.recyclerView);
        until(() -> texts(familyRows).contains("f2|") && texts(familyRows).contains("f1|"));
        // Row 0 is f2, the newer row, and its item id must arrive as family_activity_id.
        familyRows.getChildAt(0).performClick();
        Intent details = shadowOf(family).getNextStartedActivity();
        assertEquals(FamilyDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("f2", details.getStringExtra("family_activity_id"));
        // right_text marks every type 4 row read, so the wait ends once no type 4 row has
        // is_readed=0.
        family.findViewById(R.id.right_text).performClick();
        until(() -> new com.activeandroid.query.Select().from(PushMessageModel.class)
                .where("service_type=? and is_readed=0", 4).execute().isEmpty());
    }

    @Test
    public void momentMessagesListTheUnreadOnesAndMarkThemRead() throws Exception {
        // moment1 is saved twice, with operate types 1 and 3; moment2 is already read and notice1
        // has operate type 2.
        save("moment1", 1, 1, 1000, 0);
        save("moment1", 1, 3, 2000, 0);
        save("moment2", 1, 3, 500, 1);
        save("notice1", 1, 2, 3000, 0);

        ClassGroupAlertActivity alerts = Robolectric.buildActivity(ClassGroupAlertActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) alerts.findViewById(R.id.rv_alert);
        // Two rows are expected; the unread entries with operate type 1 or 3 are exactly the two
        // moment1 rows.
        until(() -> rows.getChildCount() == 2);
        // Opening the list clears the unread count over operate types 1 and 3, while notice1's
        // operate type 2 entry stays unread at 1.
        until(() -> PushMsgDBHelper.getUnreadMsgCenterInfoByServiceTypeOperateTypes(1, new int[]{1, 3}) == 0);
        assertEquals(1, PushMsgDBHelper.getUnreadMsgCenterInfoByServiceTypeOperateType(1, 2));
    }

    @Test
    public void theDbOptRouteDeletesTheOneStoredMessageNamed() {
        save("n1", 11, 1, 1000, 0);
        save("n2", 11, 1, 2000, 0);
        // ARouter resolves the path to a provider instance, which the test casts to
        // DBOperatorProvider.
        DBOperatorProvider dbOpt = (DBOperatorProvider) ARouter.getInstance().build("/data/dbopt").navigation();
        // The two calls differ in their first argument; afterwards n1 is gone and n2 remains, so
        // only the call with 1 deletes its row.
        dbOpt.optDB(2, "n2");
        dbOpt.optDB(1, "n1");
        List<PushMsgModel> left = PushMsgDBHelper.getAllMsgEntityByServiceTypeAndOperateTypes(11);
        assertEquals(1, left.size());
        assertEquals("n2", left.get(0).getItem_id());
    }

    // ---- helpers

    /** The push service hands a pass-through message to the app's push intent service. */
    private static void push(String json) {
        // Builds a message-data intent for the push intent service: EVENT_MESSAGE_DATA plus a
        // GTTransmitMessage whose payload is the JSON encoded as UTF-8, as the samples hold
        // Chinese text; the other constructor arguments are fixed labels.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetUiIntentService.class)
                .putExtra(GTIntentService.EXTRA_EVENT, GTIntentService.EVENT_MESSAGE_DATA)
                .putExtra(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("app", "client", "pkg", "task", "message",
                        json.getBytes(StandardCharsets.UTF_8)));
        // Robolectric's IntentService controller runs onHandleIntent on the calling thread, so the
        // service has handled this intent when push returns.
        Robolectric.buildIntentService(GetUiIntentService.class, intent).create().handleIntent();
    }

    private static void save(String itemId, int serviceType, int operateType, long operatedAt, int readed) {
        PushMsgDBHelper.savePushMsgData(model(itemId, serviceType, operateType, operatedAt, readed));
    }

    private static void saveWith(String itemId, int serviceType, int operateType, String extend, String url) {
        // operated_at is fixed at 1000 and the row is unread, so only type, extend and url vary
        // between rows.
        PushMsgModel model = model(itemId, serviceType, operateType, 1000, 0);
        model.setExtend(extend);
        model.setUrl(url);
        PushMsgDBHelper.savePushMsgData(model);
    }

    /** A stored push message; its content is its item id. */
    private static PushMsgModel model(String itemId, int serviceType, int operateType, long operatedAt, int readed) {
        PushMsgModel model = new PushMsgModel();
        model.setItem_id(itemId);
        model.setService_type(serviceType);
        model.setOperate_type(operateType);
        model.setOperated_at(operatedAt);
        model.setIs_readed(readed);
        // operator_content is the item id, so list rows show the id as their text.
        model.setOperator_content(itemId);
        return model;
    }

    /** A row of the message centre's own table, as its helpers read it. */
    private static void keep(String itemId, int serviceType, int operateType, String operatorId, long operatedAt) {
        PushMessageModel model = new PushMessageModel();
        model.item_id = itemId;
        model.service_type = serviceType;
        model.operate_type = operateType;
        model.operator_id = operatorId;
        model.operator_content = itemId;
        model.operated_at = operatedAt;
        // ActiveAndroid's save() inserts the row; the model's fields are public and are set
        // directly above.
        model.save();
    }

    private Intent openFirstRow(Class<? extends Activity> list) throws Exception {
        Activity activity = Robolectric.buildActivity(list).setup().get();
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // Waits until the first row has text other than the '|' separators, meaning its content is
        // bound, before clicking it.
        until(() -> rows.getChildCount() > 0 && texts(rows.getChildAt(0)).replace("|", "").length() > 0);
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The target may be started from the list activity or from the application context; the
        // activity's record is tried first, and a null result makes the caller's getComponent()
        // throw.
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
