/*
 * Checks that MinePresenter puts the parent's own baby ahead of a relative's baby, even when the
 * server returns them in the opposite order. setUp makes RxJava's IO scheduler and RxAndroid's
 * main-thread scheduler run work at once on the calling thread. As a result, getMineBabyList
 * delivers its callback before it returns, and the list it fills can be asserted straight away.
 * setUp also points the API endpoint at a local BackendServer, stores a token issued for the
 * seeded parent and sets the current parent, whose phone decides ownership. tearDown puts every
 * changed global back.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMineBabyListCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.BackendServer;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinePresenterTest {

    /**
     * Both EnvUrlConstants.API_ENDPOINT and the BackendServer are built from this one value, so
     * the presenter's requests reach the server this test starts.
     */
    private static final String ENDPOINT = "http://127.0.0.1:18363/";
    private static final String PARENT = "5a1000000000000000000001";

    private BackendServer mServer;

    @Before
    public void setUp() throws Exception {
        // Running IO work on the calling thread is what lets the assertions below read the
        // collected list with no waiting.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        // RxAndroidPlugins accepts only one schedulers hook, so it is reset first; a hook left by
        // an earlier test would make the registration below fail.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main-thread scheduler it looked up, so it is reset to make
        // the next lookup go through the hook just registered.
        AndroidSchedulers.reset();
        EnvUrlConstants.API_ENDPOINT = ENDPOINT;
        mServer = BackendServer.forEndpoint(ENDPOINT);
        mServer.start();
        // Requests carry this token, so the server answers as the parent PARENT.
        GlobalConstants.access_token = mServer.store().issueToken(PARENT);
        // The parent's own babies are those with the parent's phone.
        ParentConstant.currentActiveParent =
                new Gson().fromJson("{\"phone\":\"13800000001\"}", AuthParentEntity.class);
    }

    @After
    public void tearDown() {
        mServer.stop();
        // These are static globals; leaving them set would leak into the next test run in the same
        // JVM.
        ParentConstant.currentActiveParent = null;
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void theParentsOwnBabyIsListedBeforeARelativesBaby() {
        // The server lists a relative's baby (another phone) first, then the parent's own.
        Store store = mServer.store();
        // The seeded own baby is taken out and added back after the relative's baby, so the server
        // lists the relative first; the test then passes only if the presenter reorders.
        JsonObject own = store.find("students", "user_id", "5a2000000000000000000001");
        store.remove("students", own);
        JsonObject relatives = new JsonObject();
        relatives.addProperty("user_id", "5a2000000000000000000009");
        relatives.addProperty("user_display_name", "李小雨");
        relatives.addProperty("phone", "13900000009");
        relatives.addProperty("parent_id", PARENT);
        store.add("students", relatives);
        store.add("students", own);
        final List<MineBabyDataModel> listed = new ArrayList<>();

        // Only the callback is used to see the result; any failure or empty answer is turned into
        // an AssertionError so the test fails loudly.
        new MinePresenter(null).getMineBabyList(new IMineBabyListCallback() {
            @Override
            public void onSuccess(List<MineBabyDataModel> datas) {
                listed.addAll(datas);
            }

            @Override
            public void onFailed(Throwable throwable) {
                throw new AssertionError(throwable);
            }

            @Override
            public void onEmpty() {
                throw new AssertionError("empty");
            }
        });

        // Two babies in all: the own baby (type 1) at index 0 and the relative's baby (type 2) at
        // index 1, the reverse of the server's order.
        assertEquals(2, listed.size());
        assertEquals("5a2000000000000000000001", listed.get(0).realObj.getUser_id());
        assertEquals(1, listed.get(0).type);
        assertEquals("5a2000000000000000000009", listed.get(1).realObj.getUser_id());
        assertEquals(2, listed.get(1).type);
    }
}
