/*
 * Drives the app's login, session-expiry, registration, password-recovery, login-conflict and
 * protocol screens through Robolectric, against a BackendServer that setUp starts before every
 * test and tearDown stops afterwards. Each test builds the real activities, fills their fields
 * with the Phone helpers and clicks. It then waits on the server's store, on toasts and dialogs,
 * or on the intents the screens started. The store is the state the tests share with the app: they
 * read the captcha, SMS and password-token codes the server issued, and check what it holds after
 * each step. enterFromGuide, logIn and newest are the steps the tests reuse.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import static com.yunshangyun.parents.host.Phone.PASSWORD;
import static com.yunshangyun.parents.host.Phone.PHONE;
import static com.yunshangyun.parents.host.Phone.find;
import static com.yunshangyun.parents.host.Phone.next;
import static com.yunshangyun.parents.host.Phone.pointEndpointsAt;
import static com.yunshangyun.parents.host.Phone.startWithServer;
import static com.yunshangyun.parents.host.Phone.tap;
import static com.yunshangyun.parents.host.Phone.texts;
import static com.yunshangyun.parents.host.Phone.type;
import static com.yunshangyun.parents.host.Phone.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.activity.MainActivity;
import com.cmcc.hbb.android.phone.parents.splash.view.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.hx.hbb.phone.hbbcommonlibrary.activities.ProtocolActivity;
import com.igexin.sdk.PushManager;
import com.yunshangyun.parents.host.ShadowWebPage;

import java.lang.reflect.Field;
import java.util.Collections;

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

/**
 * The account jobs through the real screens of the manifest's ParentApplication, against the
 * stand-in server on a free port: login, the session kept for 30 days, registering, finding a
 * password and the forced logout.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class AccountJobsTest {

    /**
     * The parent the seeded PHONE and PASSWORD account belongs to. A login counts as done when the
     * stored token resolves to this id on the server and the push alias equals it.
     */
    private static final String PARENT_ID = "5a1000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The same server object is stopped in tearDown, so the next test gets the one its own
        // setUp returns.
        server = startWithServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginChecksFieldsShowsTheRefusalAndOpensMainWithImAndPush() throws Exception {
        // setup() runs create, start and resume, so the screen is live before anything is typed.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, PHONE);
        // Only the phone field is filled, so the screen refuses on its own; the latest toast must
        // be the empty-password string, not a server reply.
        login.onLogin();
        assertEquals(login.getString(R.string.error_pwd_not_null), ShadowToast.getTextOfLatestToast());

        type(login, R.id.etPwd, "wrong123");
        login.onLogin();
        // A wrong password passes the local checks and goes to the server. Its refusal text
        // arrives later as a toast, so the test polls for it instead of asserting at once, and the
        // login screen must not have started anything.
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etPwd, PASSWORD);
        login.onLogin();
        // A good login finishes the login screen; that is the signal that the whole success path
        // has run.
        until(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The access token saved on the phone must map to PARENT_ID in the server's store, so the
        // session is the one the server issued.
        assertEquals(PARENT_ID, server.store().userOfToken(new SharedPreferenceUtil().getAccessToken()));
        // The IM connection is made after the login completes, so it is waited for rather than
        // asserted.
        until(() -> EMClient.getInstance().isConnected());
        // PushManager keeps its alias in the private field mAlias; reflection reads it to check
        // that the push alias was set to the parent id.
        Field alias = PushManager.class.getDeclaredField("mAlias");
        alias.setAccessible(true);
        assertEquals(PARENT_ID, alias.get(PushManager.getInstance()));
    }

    @Test
    public void aStartAfterLoginGoesToMainUntilThirtyDaysHavePassed() throws Exception {
        // Logs in and waits until the login screen finishes, so a session is stored before the
        // restart.
        until(logIn(PHONE, PASSWORD)::isFinishing);
        assertEquals(MainActivity.class.getName(), enterFromGuide());

        // 31 days in ms: 31 × 24 × 60 × 60 × 1000 = 2,678,400,000. That is more than
        // Integer.MAX_VALUE (2,147,483,647), so the 31L keeps the product in long arithmetic.
        long thirtyOneDays = 31L * 24 * 60 * 60 * 1000;
        // last_login_date in the hbb_user_data preferences is moved back 31 days, past the
        // thirty-day window. commit() writes synchronously, so the restart below reads the new
        // value.
        RuntimeEnvironment.getApplication().getSharedPreferences("hbb_user_data", Context.MODE_PRIVATE).edit()
                .putLong("last_login_date", System.currentTimeMillis() - thirtyOneDays).commit();
        // The same start now goes to the login screen, because the session is older than thirty
        // days.
        assertEquals(LoginActivity.class.getName(), enterFromGuide());
    }

    @Test
    public void registerWithPictureAndSmsCodesLogsInAndTheSetPasswordWorks() throws Exception {
        // A phone with no parent in the store, so registering creates one.
        final String phone = "13900000009";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register screen asks the server for a picture captcha when it opens; reading one
        // before it exists would fail in newest.
        until(() -> server.store().list("captchas").size() > 0);
        type(register, R.id.et_phone, phone);
        // The picture code is the newest captcha the server issued.
        type(register, R.id.et_picture, newest("captchas"));
        // tv_verify asks for the SMS code; the server writes it to its sms_outbox under this
        // phone.
        register.findViewById(R.id.tv_verify).performClick();
        until(() -> server.store().find("sms_outbox", "phone", phone) != null);
        type(register, R.id.et_note, newest("sms_outbox"));
        // OK stays disabled while the protocol box is unticked, even with every code filled in.
        assertFalse(register.findViewById(R.id.tv_ok).isEnabled());
        register.findViewById(R.id.cb_agreeProtocol).performClick();
        register.findViewById(R.id.tv_ok).performClick();
        // The success dialog (not the loading one before it) shows the password the server made.
        until(() -> server.store().find("parents", "phone", phone) != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                        server.store().find("parents", "phone", phone).get("password").getAsString()));

        // Tapping OK in the success dialog finishes registering and opens the main screen.
        tap(ShadowDialog.getLatestDialog(), register.getString(R.string.btn_ok));
        until(register::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // The server keeps a password token for the new phone. It is passed to PwdSettingActivity
        // the same way showActivity would pass it after registering.
        String token = server.store().find("password_tokens", "phone", phone).get("token").getAsString();
        // showActivity starts the screen from the register context; next(register) takes that
        // intent so the screen is built from the real extras.
        PwdSettingActivity.showActivity(register, phone, token);
        PwdSettingActivity pwdSetting = Robolectric.buildActivity(PwdSettingActivity.class, next(register)).setup().get();
        type(pwdSetting, R.id.et_new_pwd, "mine2024");
        type(pwdSetting, R.id.et_confirm_pwd, "mine2024");
        pwdSetting.findViewById(R.id.tv_ok).performClick();
        until(pwdSetting::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(pwdSetting).getNextStartedActivity().getComponent().getClassName());
        // The server now holds the password set on this screen in place of the one it made.
        assertEquals("mine2024", server.store().find("parents", "phone", phone).get("password").getAsString());
    }

    @Test
    public void foundPasswordReplacesTheOldOneAtTheNextLogin() throws Exception {
        // Password recovery runs over three screens; each is built from the intent the one before
        // it started, so the phone and codes travel as the app passes them.
        CheckPicverifyActivity picture = Robolectric.buildActivity(CheckPicverifyActivity.class).setup().get();
        until(() -> server.store().list("captchas").size() > 0);
        type(picture, R.id.et_phone, PHONE);
        type(picture, R.id.et_picture, newest("captchas"));
        picture.findViewById(R.id.tv_next).performClick();
        Intent toSms = next(picture);

        ChecknoteVerifyActivity sms = Robolectric.buildActivity(ChecknoteVerifyActivity.class, toSms).setup().get();
        // No phone is typed here; the SMS code is requested for the phone carried in toSms from
        // the picture screen.
        sms.findViewById(R.id.tv_verify).performClick();
        until(() -> server.store().find("sms_outbox", "phone", PHONE) != null);
        type(sms, R.id.et_note, newest("sms_outbox"));
        Thread.sleep(1000); // a second tap on a screen within 1 s is dropped as a fast click
        sms.findViewById(R.id.tv_next).performClick();
        Intent toPassword = next(sms);

        CheckNewpwdActivity newPwd = Robolectric.buildActivity(CheckNewpwdActivity.class, toPassword).setup().get();
        type(newPwd, R.id.et_newPwd, "newpwd888");
        type(newPwd, R.id.et_newPwd_next, "newpwd888");
        newPwd.findViewById(R.id.tv_confirm).performClick();
        // Done: the screen closes, back to the login screen below.
        until(newPwd::isFinishing);

        // The old PASSWORD must now be refused: the refusal toast shows and the login screen stays
        // open.
        LoginActivity old = logIn(PHONE, PASSWORD);
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        // The new password logs in, which finishes the login screen.
        until(logIn(PHONE, "newpwd888")::isFinishing);
    }

    @Test
    public void aLoginConflictClearsTheSessionAndOpensLoginOnce() throws Exception {
        Activity login = logIn(PHONE, PASSWORD);
        until(login::isFinishing);
        // A main screen is brought up after the login, as a signed-in user would see it.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each getNextStartedActivity call removes the intent it returns. The empty loop drains
        // the queue, so the checks below see only what the conflict starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        // The stored session is present before the conflict.
        assertFalse(new SharedPreferenceUtil().getAccessToken().isEmpty());

        // Two conflict events in a row: the session is cleared and exactly one login screen opens,
        // as asserted at the end.
        EventBus.getDefault().post(new LoginConflictEvent());
        EventBus.getDefault().post(new LoginConflictEvent());
        // Runs the work the events posted to the main looper before anything is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(new SharedPreferenceUtil().getAccessToken().isEmpty());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The login screen gets a login_param extra with the conflict.
        assertNotNull(started.getSerializableExtra("login_param"));
        // The second event opened no second login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLoginConflictWhileInTheBackgroundLeavesTheNextOneToLogOut() throws Exception {
        until(logIn(PHONE, PASSWORD)::isFinishing);
        // Drains the intents the login started, so the last assert sees only the conflict's login
        // screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        // This app's process is reported as IMPORTANCE_CACHED through the shadow ActivityManager,
        // so the app counts as in the background.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setProcesses(Collections.singletonList(app));
        // A conflict while in the background keeps the session.
        EventBus.getDefault().post(new LoginConflictEvent());
        assertFalse(new SharedPreferenceUtil().getAccessToken().isEmpty());

        // Back in the foreground, the next conflict clears the session and opens the login screen.
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(manager).setProcesses(Collections.singletonList(app));
        EventBus.getDefault().post(new LoginConflictEvent());
        assertTrue(new SharedPreferenceUtil().getAccessToken().isEmpty());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProtocolPageShowsTheAgreementFromTheAppsAssets() throws Exception {
        Activity protocol = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        // The protocol web view's lines must come to contain the agreement title, loaded from the
        // app's assets.
        until(() -> ShadowWebPage.lines((WebView) protocol.findViewById(R.id.hxbase_protocol_webview)).contains("用户协议"));
    }

    // ---- the steps a person takes

    /** The app's process starts anew (its stored data stays), then the guide's enter button. */
    private String enterFromGuide() throws Exception {
        // EventBus.getDefault() builds a new bus when defaultInstance is null. Clearing it by
        // reflection lets the re-run onCreate register on a fresh bus, as in a new process.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        // Re-runs the application's start-up; the shared preferences written earlier stay, so the
        // stored session is read again.
        RuntimeEnvironment.getApplication().onCreate();
        // After the re-run start-up, the endpoints are pointed at this test's server port again.
        pointEndpointsAt("http://127.0.0.1:" + server.port() + "/");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btnEnter).performClick();
        // Returns the class name of the screen the guide's enter button opened: main or login.
        return next(splash).getComponent().getClassName();
    }

    /**
     * Builds the login screen, fills both fields and submits without waiting; callers wait on
     * isFinishing or on the refusal toast.
     */
    private LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPwd, password);
        login.onLogin();
        return login;
    }

    /**
     * Reads the code field of the last entry in the named store list. With an empty list,
     * all.get(-1) throws, which is why callers first wait for the list to fill.
     */
    private String newest(String list) {
        JsonArray all = server.store().list(list);
        return ((JsonObject) all.get(all.size() - 1)).get("code").getAsString();
    }
}
