/*
 * Drives the IM screens under Robolectric on a 360×640 dp screen, logged in as the seeded parent.
 * IMServer plays the teacher, sends messages, and can cut or restore the network. setUp first logs
 * the IM client out, so each test goes through a fresh IM login. It then waits for the connection,
 * deletes the conversation with TEACHER, and drains the activities the login started, so later
 * getNextStartedActivity calls see only what a test opens. Tests reach the chat through openChat
 * and read state from the IM client's conversation as well as from the view tree.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.logIn;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.text;
import static com.yunshangyun.parents.host.Phone.texts;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.IMServer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

import standin.BackendServer;

/**
 * The IM jobs through the real screens, logged in as the seeded parent against the stand-in server
 * on a free port, with the IM stand-in playing the teacher: the IM login and its tip bar, the chat,
 * picking a teacher, the teacher contacts and the class group chat.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
@LazyApplication(LazyLoad.ON)
public class ImJobsTest {

    /**
     * The IM user id of the teacher whose conversation every chat test uses.
     */
    private static final String TEACHER = "teacher1";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        EMClient.getInstance().logout(true);
        IMServer.setNetworkDown(false);
        server = startWithServer();
        logIn();
        until(() -> EMClient.getInstance().isConnected());
        // Removing the conversation means message counts and last-message checks see only what the
        // current test sends.
        EMClient.getInstance().chatManager().deleteConversation(TEACHER, true);
        // Each call removes one queued started intent; the loop ends when none is left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the login opened
        }
    }

    @After
    public void tearDown() {
        IMServer.setNetworkDown(false);
        server.stop();
    }

    @Test
    public void theTipBarShowsNoNetworkThenALoginElsewhereAndReconnectLogsInAgain() throws Exception {
        HuanxinChatActivity chat = openChat();
        View tips = chat.findViewById(R.id.llIMExceptionTips);
        assertEquals(View.GONE, tips.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is cut both in Android's connectivity state and in IMServer. Idling the main
        // looper then delivers the change, so the tip bar shows the network error with no
        // reconnect button.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        IMServer.setNetworkDown(true);
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(R.string.page_im_network_error), text(chat, R.id.tvIMExceptionTips));
        assertEquals(View.GONE, chat.findViewById(R.id.tvIMReconnect).getVisibility());

        // Restoring both sides of the network hides the tip bar again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        IMServer.setNetworkDown(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tips.getVisibility());

        // A login of the same user elsewhere shows the kicked-out text. Its reconnect button logs
        // in again and hides the tips.
        IMServer.logInElsewhere(IMServer.loggedInUser());
        ShadowLooper.idleMainLooper();
        assertEquals(chat.getString(R.string.page_im_kick_out), text(chat, R.id.tvIMExceptionTips));
        chat.findViewById(R.id.tvIMReconnect).performClick();
        until(() -> tips.getVisibility() == View.GONE);
        assertTrue(EMClient.getInstance().isConnected());

        // After an explicit logout, resuming the chat shows the logged-out text.
        EMClient.getInstance().logout(true);
        chat.onResume();
        assertEquals(chat.getString(R.string.page_im_login_out), text(chat, R.id.tvIMExceptionTips));
    }

    @Test
    public void chatSendsTextVoiceAndPictureShowsTheTeachersReplyResendsAndDeletes() throws Exception {
        HuanxinChatActivity chat = openChat();
        EditText content = (EditText) chat.findViewById(R.id.etContent);
        // Spaces alone keep send disabled.
        content.setText("   ");
        assertFalse(chat.findViewById(R.id.tvSend).isEnabled());

        content.setText("明天请假一天");
        // A sent text shows in the chat, the field clears, and the message's status becomes
        // SUCCESS.
        chat.findViewById(R.id.tvSend).performClick();
        until(() -> texts(chat.getWindow().getDecorView()).contains("明天请假一天|"));
        assertEquals("", content.getText().toString());
        assertEquals(EMMessage.Status.SUCCESS, conversation().getLastMessage().status());

        // The teacher's reply shows while the chat is open, so the conversation's unread count
        // stays at 0.
        IMServer.sendText(TEACHER, IMServer.loggedInUser(), "好的，收到", Collections.singletonMap("currentChatUser", "Ms. Lin"));
        until(() -> texts(chat.getWindow().getDecorView()).contains("好的，收到|"));
        assertEquals(0, conversation().getUnreadMsgCount());

        chat.findViewById(R.id.ivAudio).performClick();
        View talk = chat.findViewById(R.id.btnAudio);
        long down = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling the paused looper for three seconds also moves SystemClock, so ACTION_UP comes
        // 3000 ms after ACTION_DOWN and the voice bubble reads 3''.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        until(() -> texts(chat.getWindow().getDecorView()).contains("3''|"));

        File photo = new File(chat.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
        // A three-byte file is handed to onActivityResult with request code 22 and an
        // "output_list" extra, as a picker result; the last message then becomes an image.
        chat.onActivityResult(22, Activity.RESULT_OK, new Intent().putStringArrayListExtra("output_list", picked));
        until(() -> conversation().getLastMessage().getType() == EMMessage.Type.IMAGE);

        // With the network down the send fails. Once it is restored, exactly one error tip is
        // shown; clicking it and choosing resend in the popup brings the status to SUCCESS.
        IMServer.setNetworkDown(true);
        content.setText("还在吗");
        Thread.sleep(1100); // the send button lets one tap through a second (real time)
        chat.findViewById(R.id.tvSend).performClick();
        until(() -> conversation().getLastMessage().status() == EMMessage.Status.FAIL);
        IMServer.setNetworkDown(false);
        ShadowLooper.idleMainLooper();
        List<View> failed = new ArrayList<>();
        views(chat.getWindow().getDecorView(), R.id.ivErrorTip, failed);
        assertEquals(1, failed.size());
        failed.get(0).performClick();
        ShadowLooper.idleMainLooper();
        inPopup(chat.getString(R.string.action_im_resend)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(EMMessage.Status.SUCCESS, conversation().getLastMessage().status());

        int before = conversation().getAllMsgCount();
        View reply = find(chat.getWindow().getDecorView(), "好的，收到");
        // The click target is the first long-clickable ancestor of the reply's text view.
        // Long-clicking it and confirming removes that message, so the count drops by exactly one.
        while (!reply.isLongClickable()) {
            reply = (View) reply.getParent();
        }
        reply.performLongClick();
        find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                chat.getString(R.string.btn_ok)).performClick();
        until(() -> !texts(chat.getWindow().getDecorView()).contains("好的，收到|"));
        assertEquals(before - 1, conversation().getAllMsgCount());
    }

    @Test
    public void aReplyThatTheIMLibraryHandsOverOnItsOwnThreadShowsInTheOpenChat() throws Exception {
        HuanxinChatActivity chat = openChat();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // The IM library tells its listeners of a received message on a thread of its own.
        Thread im = new Thread(() -> {
            try {
                IMServer.sendText(TEACHER, IMServer.loggedInUser(), "今天表现很好", Collections.singletonMap("currentChatUser", "林老师"));
            } catch (Throwable e) {
                crash.set(e);
            }
        });
        // The join makes sure the background send has finished before the assertions; any throw on
        // that thread is kept in crash and fails the test.
        im.start();
        im.join();
        assertNull(crash.get());
        // Both the sender name taken from the currentChatUser extra and the text must appear.
        until(() -> texts(chat.getWindow().getDecorView()).contains("林老师|"));
        until(() -> texts(chat.getWindow().getDecorView()).contains("今天表现很好|"));
    }

    @Test
    public void olderMessagesArePagedInTwentyAtATime() throws Exception {
        for (int i = 1; i <= 25; i++) {
            IMServer.sendText(TEACHER, IMServer.loggedInUser(), "第" + i + "条", Collections.<String, String>emptyMap());
        }
        // After appRestarted, opening the chat holds 20 of the 25 messages, the oldest being the
        // 6th (25 − 20 + 1).
        IMServer.appRestarted();
        HuanxinChatActivity chat = openChat();
        assertEquals(20, conversation().getAllMessages().size());
        assertEquals("第6条", ((com.hyphenate.chat.EMTextMessageBody) conversation().getAllMessages().get(0).getBody()).getMessage());

        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerView);
        // The list is scrolled up by its own height at most five times, with a second of looper
        // time after each scroll. The loop stops early once all 25 messages are loaded.
        for (int i = 0; i < 5 && conversation().getAllMessages().size() < 25; i++) {
            list.scrollBy(0, -list.getHeight());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(25, conversation().getAllMessages().size());
        assertTrue(list.getAdapter().getItemCount() >= 25);
    }

    @Test
    public void pickATeacherListsTheClassesTeachersAndOpensTheChat() throws Exception {
        CommunicateIMActivity pick = Robolectric.buildActivity(CommunicateIMActivity.class).setup().get();
        // The class name and its teachers appear as consecutive texts.
        until(() -> texts(pick.getWindow().getDecorView()).contains("向日葵班|Ms. Lin|Mr. Zhao|"));
        View row = find(pick.getWindow().getDecorView(), "Mr. Zhao");
        // The click goes to the nearest clickable ancestor of the second teacher's name. The
        // screen must then start a chat with teacher2 and finish.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent chat = shadowOf(pick).getNextStartedActivity();
        assertEquals(HuanxinChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("teacher2", chat.getStringExtra("to_chat_user_name"));
        assertTrue(pick.isFinishing());
    }

    @Test
    public void teacherContactsListTheTeachersAndDialOne() throws Exception {
        MessageActivity contacts = Robolectric.buildActivity(MessageActivity.class).setup().get();
        until(() -> texts(contacts.getWindow().getDecorView()).contains("Mr. Zhao|"));
        List<View> calls = new ArrayList<>();
        // Shown call icons are collected in tree order; the second one dials the second teacher's
        // number.
        views(contacts.getWindow().getDecorView(), R.id.msg_iv_call, calls);
        calls.get(1).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void theClassGroupChatShowsInTheMessagesTabOnlyWhenTheClassHasOne() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.getWindow().getDecorView(), main.getString(R.string.tab_msg)).performClick();
        // The class group row shows in the messages tab, and the IM client knows the group.
        until(() -> texts(main.getWindow().getDecorView()).contains("向日葵班家长群|"));
        assertNotNull(EMClient.getInstance().groupManager().getGroup("158000000000001"));

        // With im_group_id removed from the class on the server, the next refresh must drop the
        // row.
        server.store().find("classes", "class_id", "5a3000000000000000000001").remove("im_group_id");
        // The tab asks the server again when the network comes back.
        EventBus.getDefault().post(com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus.WIFI_CONNECTED);
        until(() -> !texts(main.getWindow().getDecorView()).contains("向日葵班家长群|"));
    }

    // ---- the steps a person takes

    private HuanxinChatActivity openChat() throws Exception {
        // openChat opens a single chat with TEACHER. Idling the looper afterwards runs the work
        // the screen posted while starting, before the test acts on it.
        HuanxinChatActivity chat = Robolectric.buildActivity(HuanxinChatActivity.class, HuanxinChatActivity.getIntent(
                RuntimeEnvironment.getApplication(), EMConversation.EMConversationType.Chat.ordinal(), TEACHER, "Ms. Lin", ""))
                .setup().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /** The view showing the text in the popup menu that shows over the screen. */
    @SuppressWarnings("unchecked")
    private static View inPopup(String text) throws Exception {
        // Popup windows are not in the activity's view tree. WindowManagerGlobal's private mViews
        // list is read by reflection to reach every window's root view.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (View root : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
            View found = root.isShown() ? find(root, text) : null;
            // A match counts only under a shown root whose class name starts with PopupWindow's;
            // otherwise the search fails with an AssertionError.
            if (found != null && root.getClass().getName().startsWith(android.widget.PopupWindow.class.getName())) {
                return found;
            }
        }
        throw new AssertionError("no popup shows " + text);
    }

    /**
     * The conversation is looked up on every call, so it reflects the IM client's state at that
     * moment.
     */
    private static EMConversation conversation() {
        return EMClient.getInstance().chatManager().getConversation(TEACHER);
    }

    /**
     * Walks the tree depth first and adds each shown view with the id, so the list keeps on-screen
     * order.
     */
    private static void views(View view, int id, List<View> out) {
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
