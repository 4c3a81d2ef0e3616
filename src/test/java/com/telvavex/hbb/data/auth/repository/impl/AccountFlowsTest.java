/*
 * Drives the account repositories against a local BackendServer that each test starts on a free
 * port. The flows covered are parent login, registration by SMS, and password recovery by picture
 * code and SMS. setUp empties the global token and user id, and tearDown stops the server,
 * disposes ActiveAndroid and clears DataDbInit's remembered user, so one test's session never
 * reaches the next. Every repository Observable goes through subscribe and is unwrapped by only.
 * Codes a person would read come from the picture's PNG bytes and from the server store's
 * sms_outbox list.
 */
package com.telvavex.hbb.data.auth.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.LoginException;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.auth.model.ParentModel;
import com.telvavex.hbb.data.auth.requestentity.CheckPicParam;
import com.telvavex.hbb.data.auth.requestentity.CheckSmsParam;
import com.telvavex.hbb.data.auth.requestentity.ModifyPwdParam;
import com.telvavex.hbb.data.auth.requestentity.RegisterParam;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.telvavex.hbb.data.auth.responseentity.CheckSmsResponse;
import com.telvavex.hbb.data.auth.responseentity.RegisterResponse;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;
import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

/**
 * Login, registration and finding a password against the stand-in server, through the
 * repositories the screens use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountFlowsTest {
    /**
     * Phone of the account the server store already holds; login looks up its parent_id by this
     * phone, and the recovery test changes its password.
     */
    private static final String PHONE = "13800000001";
    /**
     * Expected parent_id of that account. It is compared with the login reply, the global current
     * user and the owner of the token in the server store.
     */
    private static final String PARENT_ID = "5a1000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The token and current user are emptied here, so the assertions after login can only pass
        // if the login itself set them.
        GlobalConstants.context = RuntimeEnvironment.getApplication();
        GlobalConstants.access_token = "";
        GlobalConstants.current_user_id = "";
        // A fresh server per test, so registrations and password changes made in one test never
        // show up in another.
        server = Phone.serverOnFreePort();
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // Closing ActiveAndroid and clearing the initialised user id lets the next test's login
        // open the databases again for its own account.
        ActiveAndroid.dispose();
        DataDbInit.mInitedCurrentUserId = "";
    }

    @Test
    public void parentLoginKeepsTokenSetsActiveChildAndCachesParent() {
        // only fails the test if the login emitted an error or anything other than exactly one
        // value.
        AuthParentEntity parent = (AuthParentEntity) only(login(PHONE, "hbb123456"));

        assertEquals(PARENT_ID, parent.getParent_id());
        assertEquals(PARENT_ID, GlobalConstants.current_user_id);
        // The token in memory must match the one in shared preferences. The next line checks that
        // the server maps it to this parent, so the kept token is one the server really issued.
        assertEquals(SharedPreferenceUtil.getInstance().getAccessToken(), GlobalConstants.access_token);
        assertEquals(PARENT_ID, server.store().userOfToken(GlobalConstants.access_token));
        // The login is expected to set the active child and class globally from the reply.
        assertEquals("5a2000000000000000000001", GlobalConstants.userId);
        assertEquals("5a3000000000000000000001", GlobalConstants.classId);
        // The parent is cached in the ActiveAndroid table under its _id, and the check looks for
        // the child's name inside the stored JSON text.
        ParentModel cached = new Select().from(ParentModel.class).where("_id=?", PARENT_ID).executeSingle();
        assertTrue(cached.getData().contains("王小明"));
    }

    @Test
    public void wrongPasswordIsLoginExceptionWithTheServersCode() {
        TestSubscriber<Object> result = login(PHONE, "wrong-pass");

        // A wrong password arrives as onError, not as a value. The LoginException must carry the
        // server's error code unchanged.
        LoginException refused = (LoginException) result.getOnErrorEvents().get(0);
        assertEquals(10100002, refused.getErrorCode());
    }

    @Test
    public void registeredPhoneLogsInWithTheGivenPassword() throws Exception {
        // This phone is not yet in the store, so register creates a new account for it.
        String phone = "13900000002";
        String clientCode = "device-1";
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", phone);
        // The SMS request must carry the picture code issued for the same client_code, so one
        // value feeds both pictureCode and the map.
        sms.put("pic_code", pictureCode(clientCode));
        sms.put("client_code", clientCode);
        // The server writes the SMS to its sms_outbox, where lastSms reads the code back for
        // register.
        only(subscribe(new RegisterRepositoryImpl().getSms(sms)));

        RegisterResponse registered = (RegisterResponse) only(subscribe(new RegisterRepositoryImpl()
                .register(new RegisterParam(phone, lastSms(phone)))));

        // register answers with a password. Logging in with it shows the server stored the new
        // account.
        assertEquals("0", registered.getData().getMulti_role());
        assertNotNull(only(login(phone, registered.getPassword())));
    }

    @Test
    public void foundPasswordReplacesTheOldOne() throws Exception {
        String clientCode = "device-2";
        FindPwdImpl find = new FindPwdImpl();
        // The picture check returns a token, and the SMS request sends that token in place of the
        // picture code.
        CheckPicResponse picture = (CheckPicResponse) only(subscribe(
                find.checkPicture(new CheckPicParam(clientCode, pictureCode(clientCode)))));
        Map<String, String> sms = new HashMap<>();
        sms.put("phone", PHONE);
        sms.put("token", picture.getToken());
        sms.put("client_code", clientCode);
        only(subscribe(find.getSms(sms)));
        // Checking the SMS code yields the token that modifyPassword needs. Each step uses the
        // token from the step before, so the steps cannot be reordered.
        CheckSmsResponse checked = (CheckSmsResponse) only(subscribe(
                find.checkSms(new CheckSmsParam(PHONE, lastSms(PHONE)))));

        only(subscribe(find.modifyPassword(new ModifyPwdParam(checked.getToken(), PHONE, "newpass88"))));

        // The old password must now fail with LoginException, and the new one must log in.
        assertTrue(login(PHONE, "hbb123456").getOnErrorEvents().get(0) instanceof LoginException);
        assertNotNull(only(login(PHONE, "newpass88")));
    }

    /** Logs in; the module databases count as opened for the account, as after an earlier start. */
    private TestSubscriber<Object> login(String phone, String password) {
        // The account's parent_id is read from the server store, so the phone must already exist
        // there.
        JsonObject account = server.store().find("parents", "phone", phone);
        String accountId = account.get("parent_id").getAsString();
        DataDbInit.getInstance().init(GlobalConstants.context, accountId);
        // Marking this id as initialised makes DataDbInit treat the databases as already open for
        // this account.
        DataDbInit.mInitedCurrentUserId = accountId;
        return subscribe(new AuthRepoImpl().parentLogin(phone, password));
    }

    /**
     * Errors stay in the TestSubscriber instead of being thrown. Callers read the events right
     * after this returns, so they rely on the repository finishing on the calling thread.
     */
    private static TestSubscriber<Object> subscribe(Observable observable) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        return subscriber;
    }

    private static Object only(TestSubscriber<Object> subscriber) {
        subscriber.assertNoErrors();
        subscriber.assertValueCount(1);
        return subscriber.getOnNextEvents().get(0);
    }

    /** Fetches the picture code as the screens do and reads it as a person would. */
    private String pictureCode(String clientCode) throws Exception {
        // Calls the picture endpoint directly with OkHttp, outside the repositories, using the
        // client_code that the later request will also send.
        Request request = new Request.Builder()
                .url(EnvUrlConstants.API_ENDPOINT + "/sb/picture?api_version=1.5&client_code=" + clientCode).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals("image/png", response.header("Content-Type"));
            // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets in the
            // PNG. The code is the four chars after the marker "Code\0": if the marker starts at
            // offset 100, at is 105 and the code spans offsets 105 to 108.
            String png = new String(response.body().bytes(), StandardCharsets.ISO_8859_1);
            int at = png.indexOf("Code\0") + 5;
            return png.substring(at, at + 4);
        }
    }

    /** The code of the newest SMS sent to the phone. */
    private String lastSms(String phone) {
        // Walks the whole outbox and keeps the last match, so with several SMS to one phone the
        // last listed wins. With no match, null is returned.
        String code = null;
        for (JsonElement sms : server.store().list("sms_outbox")) {
            if (phone.equals(sms.getAsJsonObject().get("phone").getAsString())) {
                code = sms.getAsJsonObject().get("code").getAsString();
            }
        }
        return code;
    }
}
