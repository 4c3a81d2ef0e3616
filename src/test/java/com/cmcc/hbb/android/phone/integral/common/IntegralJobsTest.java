/*
 * Each test starts a BackendServer with its endpoints through Phone and logs the seeded parent in.
 * It then builds the integral activities with Robolectric and polls with Phone.until until the
 * views show the server's data. Tests change the server's store directly or stop and restart the
 * server between screens, and tearDown stops whichever server is current. The helpers build
 * integral record JSON and rank entities, bind single adapter rows outside a list, and find shown
 * views by their text.
 */
package com.cmcc.hbb.android.phone.integral.common;

import static com.yunshangyun.parents.host.Phone.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.data.integral.common.db.IntegralDBHelper;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralRankEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.integral.R;
import com.cmcc.hbb.android.phone.integral.common.activity.ClassTeacherSelectActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralRankPTActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.IntegralTaskActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.RewardsTeacherIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.activity.ShellDetailActivity;
import com.cmcc.hbb.android.phone.integral.common.adapter.IntegralRankAdapter;
import com.cmcc.hbb.android.phone.integral.common.adapter.ShellDetailAdapter;
import com.cmcc.hbb.android.phone.parents.main.activity.MainForIntegralActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;
import standin.Endpoints;

/**
 * The integral jobs of the logged-in seeded parent through their real screens, against the stand-in
 * server: the tasks and the total, doing a task, the history, the rankings and rewarding a teacher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class IntegralJobsTest {

    /**
     * This is the seeded parent's id, used to find the parent's student row and to own new
     * integral records.
     */
    private static final String PARENT_ID = "5a1000000000000000000001";

    /**
     * The first test replaces this with a restarted server, so tearDown always stops the latest
     * one.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // A new process has no integral database open either (it opens the one of the account logging in).
        Field integralDb = IntegralDBHelper.class.getDeclaredField("sDaoSession");
        integralDb.setAccessible(true);
        // The first null is the target object, which is ignored for a static field; the second
        // clears the cached session.
        integralDb.set(null, null);
        // The server is started before logIn, since logging in talks to it.
        server = Phone.startWithServer();
        Phone.logIn();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tasksComeGroupedByTitleAreRetriedAfterAnErrorAndStayStoredForOffline() throws Exception {
        // The server is stopped before the screen opens, so the first load fails and the error
        // button is shown.
        server.stop();
        IntegralTaskActivity offline = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        Phone.until(() -> shown(offline, offline.getString(R.string.common_error_button)) != null);

        // The new server listens on the port of the configured API endpoint and reuses the old
        // store, so the data is unchanged. Endpoints are registered before start.
        server = new BackendServer(URI.create(EnvUrlConstants.API_ENDPOINT).getPort(), server.store());
        Endpoints.registerAll(server);
        server.start();
        // Pressing the error button loads the list again, now against the running server.
        shown(offline, offline.getString(R.string.common_error_button)).performClick();
        Phone.until(() -> texts(offline.findViewById(R.id.recyclerView)).contains("完成一次亲子活动"));
        assertEquals("30", ((TextView) offline.findViewById(R.id.tvTotalIntegral)).getText().toString());
        // The expected text lists each title followed by its tasks: three tasks under the first
        // title and one under the second. Each task row shows today's count, its points and its
        // action text.
        assertEquals("每日任务|看看宝宝时光轴|今日完成 0/1|+2|去完成|发布一条班级圈动态|今日完成 0/1|+5|去完成|"
                + "给老师的动态点赞|今日完成 0/3|+1|去完成|成长任务|完成一次亲子活动|今日完成 0/1|+10|去完成|",
                texts(offline.findViewById(R.id.recyclerView)));

        // With the server gone, the stored list shows and no error takes its place.
        server.stop();
        IntegralTaskActivity stored = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        Phone.until(() -> texts(stored.findViewById(R.id.recyclerView)).contains("完成一次亲子活动"));
        // The wait and the idle give a late error view time to appear before the test asserts that
        // there is none.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("30", ((TextView) stored.findViewById(R.id.tvTotalIntegral)).getText().toString());
        assertNull(shown(stored, stored.getString(R.string.common_error_button)));
    }

    @Test
    public void aTaskOpensTheScreenItsRedirectNamesWithTheQueryAsExtras() throws Exception {
        IntegralTaskActivity tasks = Robolectric.buildActivity(IntegralTaskActivity.class).setup().get();
        RecyclerView list = (RecyclerView) tasks.findViewById(R.id.recyclerView);
        // The test waits until the four rows are laid out, then clicks the status button of the
        // second child.
        Phone.until(() -> list.getChildCount() == 4);
        list.getChildAt(1).findViewById(R.id.tvTaskStatus).performClick();

        // Phone.next returns the next activity the task screen started.
        Intent started = Phone.next(tasks);
        assertEquals(MainForIntegralActivity.class.getName(), started.getComponent().getClassName());
        // Both query values arrive as string extras, not as numbers.
        assertEquals("1", started.getStringExtra("select_tab_index"));
        assertEquals("1", started.getStringExtra("is_open_publish_popwin"));
    }

    @Test
    public void historyPagesOlderRowsUntilAShortPageAndARefreshPutsNewerOnesOnTop() throws Exception {
        ShellDetailActivity history = Robolectric.buildActivity(ShellDetailActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recyclerView);
        ShellDetailAdapter adapter = (ShellDetailAdapter) list.getAdapter();
        // The first page has 10 rows, newest first. Row 0 is an earned +5 and row 1 is a reward
        // given away at -3.
        Phone.until(() -> adapter.getCount() == 10);
        assertTrue(row(list, 0).startsWith("发布一条班级圈动态|") && row(list, 0).endsWith("|+5|"));
        assertTrue(row(list, 1).startsWith("奖励Ms. Lin老师|") && row(list, 1).endsWith("|-3|"));

        // Scrolling to the last row loads the next page. Reaching 12 rows means the second page
        // had only 2 rows, fewer than 10.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Phone.until(() -> adapter.getCount() == 12);
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Because that page was short, the list shows the no-more footer instead of asking for
        // another page.
        Phone.until(() -> texts(list).contains(history.getString(R.string.cube_views_load_more_loaded_no_more)));
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // After a wait and an idle, the count is still 12, so no further page was added.
        assertEquals(12, adapter.getCount());

        // The new record has the current time, so it is newer than every seeded record.
        server.store().add("integral_records", record("irecNew", System.currentTimeMillis()));
        // SwipeRefreshLayout keeps its listener in the private mListener field. Calling onRefresh
        // on it does what a pull would do, without a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(history.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // 13 rows are the 12 already loaded plus the new record.
        Phone.until(() -> adapter.getCount() == 13);
        list.scrollToPosition(0);
        // The new record is shown at the top, as the history is ordered newest first.
        Phone.until(() -> row(list, 0).startsWith("看看宝宝时光轴|") && row(list, 0).endsWith("|+2|"));
        assertEquals("32", ((TextView) history.findViewById(R.id.tvShell)).getText().toString());
    }

    @Test
    public void rankingsShowTheClassesPlacesAndTheServersMessageForOneInNoClass() throws Exception {
        IntegralRankPTActivity ranks = Robolectric.buildActivity(IntegralRankPTActivity.class).setup().get();
        RecyclerView parents = (RecyclerView) ranks.findViewById(R.id.recyclerView);
        // The class has two ranked parents; the first row's place carries a drawable at the left.
        Phone.until(() -> parents.getChildCount() == 2);
        assertEquals("|陈静|40分|", texts(parents.getChildAt(0)));
        assertEquals("|李娜|30分|", texts(parents.getChildAt(1)));
        assertNotNull(((TextView) parents.getChildAt(0).findViewById(R.id.tvRank)).getCompoundDrawables()[0]);

        // The seeded student loses its class. A new activity is needed because the first one has
        // already loaded its ranking.
        server.store().find("students", "parent_id", PARENT_ID).addProperty("class_id", "");
        IntegralRankPTActivity noClass = Robolectric.buildActivity(IntegralRankPTActivity.class).setup().get();
        // The text polled for is the message this screen shows when the student has no class.
        Phone.until(() -> shown(noClass, "加入班级后才能查看排行") != null);
    }

    /** Places 1 to 10 are icons, the rest numbers; a first place with no points leaves every place unranked. */
    @Test
    public void rankIconsAreForTheTopTenUnlessTheFirstHasNoPoints() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        IntegralRankAdapter adapter = new IntegralRankAdapter(activity);
        List<IntegralRankEntity> ranking = new ArrayList<>();
        // Eleven entries for places 1 to 11 with scores 12 - top, which gives 11 points down to 1,
        // so the first place has points.
        for (int top = 1; top <= 11; top++) {
            ranking.add(rank(top, 12 - top));
        }
        adapter.swapData(ranking);
        // Position 9 is place 10 and gets icon_rank10; position 10 is place 11 and shows the
        // number "11" with no drawable.
        assertEquals(activity.getResources().getDrawable(R.mipmap.icon_rank10).getConstantState(),
                rankView(adapter, parent, 9).getCompoundDrawables()[0].getConstantState());
        assertEquals("11", rankView(adapter, parent, 10).getText().toString());
        assertNull(rankView(adapter, parent, 10).getCompoundDrawables()[0]);

        IntegralRankAdapter noPoints = new IntegralRankAdapter(activity);
        List<IntegralRankEntity> zero = new ArrayList<>();
        // The first place has 0 points.
        zero.add(rank(1, 0));
        zero.add(rank(2, 0));
        noPoints.swapData(zero);
        // Row 0 is bound before row 1, in the order a list would bind them; its view is not
        // checked.
        rankView(noPoints, parent, 0);
        assertEquals(activity.getResources().getDrawable(R.mipmap.icon_rank_none).getConstantState(),
                rankView(noPoints, parent, 1).getCompoundDrawables()[0].getConstantState());
    }

    @Test
    public void aTeacherPickedByClassIsRewardedOnlyWithAGoodAmountAfterConfirmingAndTheTotalDrops() throws Exception {
        // This adds a second child of the seeded parent, in class c9, together with a teacher of
        // that class. The picker then lists classes with their teachers.
        JsonObject child = new JsonObject();
        child.addProperty("user_id", "s9");
        child.addProperty("parent_id", PARENT_ID);
        child.addProperty("class_id", "c9");
        server.store().add("students", child);
        JsonObject teacher = new JsonObject();
        teacher.addProperty("user_id", "teacher9");
        teacher.addProperty("user_display_name", "Ann");
        teacher.addProperty("class_id", "c9");
        teacher.addProperty("class_name", "月亮班");
        server.store().add("class_teachers", teacher);

        ActivityController<IntegralTaskActivity> controller = Robolectric.buildActivity(IntegralTaskActivity.class).setup();
        IntegralTaskActivity tasks = controller.get();
        // The reward button is hidden until the task screen's data has loaded.
        Phone.until(() -> tasks.findViewById(R.id.tvRewardsTeacher).getVisibility() == View.VISIBLE);
        tasks.findViewById(R.id.tvRewardsTeacher).performClick();
        // The request to the picker is captured and replayed into a real
        // ClassTeacherSelectActivity.
        ShadowActivity.IntentForResult toPick = shadowOf(tasks).getNextStartedActivityForResult();
        ClassTeacherSelectActivity pick = Robolectric.buildActivity(ClassTeacherSelectActivity.class, toPick.intent).setup().get();
        Phone.until(() -> texts(pick.findViewById(R.id.recyclerView)).contains("Ann"));
        // Each class name is followed by letter headings and the teachers under them.
        assertEquals("月亮班|A|Ann|向日葵班|M|Mr. Zhao|Ms. Lin|", texts(pick.findViewById(R.id.recyclerView)));
        Phone.tap(pick.getWindow().getDecorView(), "Ms. Lin");
        // The picker's result is fed back to the task screen, which then starts the reward screen.
        shadowOf(tasks).receiveResult(toPick.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());

        RewardsTeacherIntegralActivity reward = Robolectric.buildActivity(RewardsTeacherIntegralActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();
        View give = reward.findViewById(R.id.tvRewardsTeacher);
        EditText amount = (EditText) reward.findViewById(R.id.etIntegral);
        // Three refused amounts: empty, 0, and 31, which is one more than the 30-point total that
        // drops to 25 after giving 5. Each refusal shows its own toast.
        String[][] refused = {{"", reward.getString(R.string.toast_input_rewards_integral_empty)},
                {"0", reward.getString(R.string.toast_input_rewards_integral_error)},
                {"31", reward.getString(R.string.toast_input_rewards_integral_more)}};
        for (String[] input : refused) {
            amount.setText(input[0]);
            give.performClick();
            assertEquals(input[1], ShadowToast.getTextOfLatestToast());
            // No confirmation dialog is showing after a refused amount.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        amount.setText("5");
        give.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation text names the picked teacher and the amount of 5.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定奖励Ms. Lin老师5积分吗？"));
        Phone.tap(confirm.getWindow().getDecorView(), reward.getString(R.string.action_common_ok));
        Phone.until(reward::isFinishing);
        JsonObject rewarded = server.store().find("integral_records", "task_label", "王小明妈妈的奖励");
        // The record goes to the picked teacher's user id (teacher1), not to the teacher9 added in
        // this test.
        assertEquals("teacher1", rewarded.get("user_id").getAsString());
        assertEquals("5", rewarded.get("score").getAsString());

        // Pausing and resuming makes the task screen reload the total: 30 - 5 = 25. contentEquals
        // compares the CharSequence from getText.
        controller.pause().resume();
        Phone.until(() -> "25".contentEquals(((TextView) tasks.findViewById(R.id.tvTotalIntegral)).getText()));
    }

    /**
     * Builds an integral record owned by the seeded parent, worth 2 points, with the given finish
     * time.
     */
    private static JsonObject record(String id, long finishTime) {
        JsonObject record = new JsonObject();
        record.addProperty("_id", id);
        record.addProperty("user_id", PARENT_ID);
        record.addProperty("task_id", "itask4");
        record.addProperty("task_label", "看看宝宝时光轴");
        record.addProperty("score", "2");
        record.addProperty("operate", "1");
        record.addProperty("finish_time", finishTime);
        return record;
    }

    private static IntegralRankEntity rank(int top, int score) {
        // The entity is parsed from JSON with Gson, so its fields are filled the same way as from
        // a server reply.
        return new Gson().fromJson("{\"top\":" + top + ",\"score\":" + score + ",\"user_name\":\"user " + top + "\"}",
                IntegralRankEntity.class);
    }

    private static TextView rankView(IntegralRankAdapter adapter, ViewGroup parent, int position) {
        // One row is created and bound outside any RecyclerView, with view type 0, which is enough
        // to read its place view.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return (TextView) holder.itemView.findViewById(R.id.tvRank);
    }

    /** The shown texts of the list's row at that adapter position. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // This gives "" while the row is not laid out, so a polling condition keeps waiting
        // instead of throwing.
        return holder == null ? "" : texts(holder.itemView);
    }

    /**
     * Searches the activity's whole window for a view showing this text, and returns null when
     * there is none.
     */
    private static View shown(Activity activity, String text) {
        return Phone.find(activity.getWindow().getDecorView(), text);
    }
}
