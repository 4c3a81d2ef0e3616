/*
 * Runs BaseApplicationInterceptor against ReplyChain, which keeps the request the interceptor
 * forwards and answers with a fixed body. This lets the test inspect both the outgoing request and
 * the response the caller receives. setUp fills the static GlobalConstants session fields that end
 * up in headers and query parameters. With both flags on, the body is sent encrypted under
 * ENCRYPT_KEY and the reply is decrypted. With both flags off, a GET gains the session parameters
 * without overwriting any it already has, and a login-conflict error code posts a
 * LoginConflictEvent on the default EventBus.
 */
package com.cmcc.hbb.android.phone.common_data.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.events.LoginConflictEvent;
import com.cmcc.hbb.android.phone.common_data.utils.DesUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseApplicationInterceptorTest {
    /**
     * The charset is named, so bodies built with this type are written as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    @Before
    public void setUp() {
        // These are static fields, set again before every test, so neither test relies on what the
        // other one left behind.
        GlobalConstants.access_token = "tok";
        GlobalConstants.current_user_id = "acc1";
        GlobalConstants.client_role = "1";
        GlobalConstants.schoolId = "s1";
        GlobalConstants.userId = "u5";
    }

    @Test
    public void securedPostIsSentEncryptedWithAuthHeadersAndItsReplyDecrypted() throws Exception {
        String key = CommonConstants.USER_DATA_SECRET_KEY;
        // The reply is built the way a secured server answer looks: a JSON object whose
        // ENCRYPT_KEY field holds the encrypted payload.
        String reply = new JSONObject().put(CommonConstants.ENCRYPT_KEY,
                DesUtils.encryptDES("{\"return_code\":\"0\"}", key)).toString();
        ReplyChain chain = new ReplyChain(new Request.Builder().url("http://127.0.0.1/sb/login")
                .post(RequestBody.create(JSON, "{\"username\":\"a\"}")).build(), reply);

        // Both constructor flags are on, so the request body and the reply both go through
        // encryption.
        Response response = interceptor(true, true).intercept(chain);

        assertEquals("tok", chain.sent.header("access_token"));
        assertEquals("acc1", chain.sent.header("current_user_id"));
        assertEquals("1", chain.sent.header("client_role"));
        // setUp does not set any api_version, so the interceptor supplies this value itself.
        assertEquals("1.2", chain.sent.header("api_version"));
        Buffer sentBody = new Buffer();
        chain.sent.body().writeTo(sentBody);
        // The forwarded body is a JSON object whose ENCRYPT_KEY field decrypts back to the
        // original body under the same key.
        String sealed = new JSONObject(sentBody.readUtf8()).getString(CommonConstants.ENCRYPT_KEY);
        assertEquals("{\"username\":\"a\"}", DesUtils.decryptDES(sealed, key));
        // The caller receives the decrypted plain text, not the wrapped reply.
        assertEquals("{\"return_code\":\"0\"}", response.body().string());
    }

    @Test
    public void getGainsTheRoleParamsWithoutOverridingAndConflictReplyPostsLogout() throws Exception {
        ConflictListener listener = new ConflictListener();
        EventBus.getDefault().register(listener);
        try {
            // The URL already carries school_id=s9, while setUp set schoolId to s1, so the
            // assertion below shows that an existing parameter is kept.
            ReplyChain chain = new ReplyChain(new Request.Builder()
                    .url("http://127.0.0.1/sb/list?school_id=s9").build(),
                    "{\"return_code\":\"1\",\"error_code\":" + CommonConstants.ERROR_CODE_LOGIN_CONFLICT + "}");

            // Both flags are off, so the request and the reply travel as plain JSON.
            interceptor(false, false).intercept(chain);

            HttpUrl url = chain.sent.url();
            assertEquals("s9", url.queryParameter("school_id"));
            assertEquals("u5", url.queryParameter("user_id"));
            assertEquals("tok", url.queryParameter("access_token"));
            // Exactly one event shows that the conflict reply was posted once.
            assertEquals(1, listener.events.size());
        } finally {
            // Unregistering in finally keeps the listener off the process-wide default bus even if
            // an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    private static Interceptor interceptor(boolean secureRequest, boolean secureResponse) {
        return new BaseApplicationInterceptor(secureRequest, secureResponse);
    }

    public static class ConflictListener {
        final List<LoginConflictEvent> events = new ArrayList<>();

        @Subscribe
        public void onConflict(LoginConflictEvent event) {
            events.add(event);
        }
    }

    /** Stands for the network: keeps the request the interceptor sends and answers with reply. */
    private static class ReplyChain implements Interceptor.Chain {
        private final Request request;
        private final String reply;
        /**
         * This is null until proceed runs, and afterwards it holds the request that the
         * interceptor forwarded.
         */
        Request sent;

        ReplyChain(Request request, String reply) {
            this.request = request;
            this.reply = reply;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Response proceed(Request request) {
            sent = request;
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(JSON, reply)).build();
        }

        @Override
        public Connection connection() {
            return null;
        }
    }
}
