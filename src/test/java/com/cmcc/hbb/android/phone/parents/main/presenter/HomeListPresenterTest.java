/*
 * Checks HomeListPresenter's home feed against a local BackendServer, with Rx made synchronous so
 * that each callback has run by the time the presenter call returns. Each fetch first reports what
 * the local store holds, skipping an empty read, and then reports the server's page. The Recorder
 * turns each callback into one line in the shared mCalls log, and the assertions read that log by
 * position. The second test deletes a notice on the server and confirms its receipt, which fails.
 * It then expects the stored feed to no longer hold the notice.
 */
package com.cmcc.hbb.android.phone.parents.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IHomeListCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IOptCallback;
import com.telvavex.hbb.data.common.responseentity.CommonDataResponse;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeListPresenterTest {

    private static final String ENDPOINT = "http://127.0.0.1:18361/";
    private static final String STUDENT = "5a2000000000000000000001";

    private BackendServer mServer;
    /**
     * Ordered log of every callback across all fetches in one test. JUnit makes a new instance for
     * each test, so each test starts with this log empty.
     */
    private final List<String> mCalls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // IO work runs on the calling thread, so requests complete inside getDatasLN and
        // confirmReceipts.
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return Schedulers.immediate();
            }
        });
        // The RxAndroid schedulers hook can be registered only once, so the plugins are reset
        // before the immediate main-thread scheduler is registered.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main thread scheduler it made first.
        AndroidSchedulers.reset();
        EnvUrlConstants.API_ENDPOINT = ENDPOINT;
        GlobalConstants.studentId = STUDENT;
        GlobalConstants.userId = STUDENT;
        GlobalConstants.classId = "5a3000000000000000000001";
        GlobalConstants.schoolId = "5a4000000000000000000001";
        // The local store is set up for the test application before the presenter first reads
        // stored feed data.
        DataDbInit.getInstance().init(RuntimeEnvironment.getApplication(), "home_presenter_test_");
        mServer = BackendServer.forEndpoint(ENDPOINT);
        mServer.start();
        // The access token is issued by the running server's store, after start().
        GlobalConstants.access_token = mServer.store().issueToken("5a1000000000000000000001");
    }

    @After
    public void tearDown() {
        mServer.stop();
        // The hooks and the cached main-thread scheduler are reset so that later tests get the
        // real schedulers again.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void theFeedShowsWhatIsStoredAndThenWhatTheServerSends() {
        HomeListPresenter presenter = new HomeListPresenter(null);

        // Nothing stored yet: the empty local read is not reported, only the server's page.
        presenter.getDatasLN(new Recorder());
        // A single entry shows that the empty stored read produced no callback, not even onEmpty.
        assertEquals(1, mCalls.size());
        assertTrue(mCalls.get(0), mCalls.get(0).startsWith("success:moment3,"));

        // The server's page was stored: it is shown at once, then the server's page again.
        presenter.getDatasLN(new Recorder());
        // The second fetch adds two entries, the stored page and then the server's page, and both
        // equal the first page, so entries 0, 1 and 2 are identical.
        assertEquals(3, mCalls.size());
        assertEquals(mCalls.get(0), mCalls.get(1));
        assertEquals(mCalls.get(1), mCalls.get(2));
    }

    @Test
    public void aNoticeGoneOnTheServerIsDroppedFromTheStoredFeedWhenConfirmed() {
        HomeListPresenter presenter = new HomeListPresenter(null);
        presenter.getDatasLN(new Recorder());
        assertTrue(mCalls.get(0), mCalls.get(0).contains("moment2,"));

        // Removes the moment2 row from the server's moments collection, so the confirm call that
        // follows fails.
        mServer.store().remove("moments", mServer.store().find("moments", "moment_id", "moment2"));
        presenter.confirmReceipts("moment2", "moment2", "teacher1", new IOptCallback() {
            @Override
            public void onSuccess(CommonDataResponse response) {
                mCalls.add("confirmed");
            }

            @Override
            public void onFailed(Throwable throwable) {
                mCalls.add("confirmFailed");
            }
        });
        // With immediate schedulers, the failure is already recorded as entry 1 when
        // confirmReceipts returns.
        assertEquals("confirmFailed", mCalls.get(1));

        // The stored feed, shown first, no longer holds the notice.
        presenter.getDatasLN(new Recorder());
        // Entry 2 is the stored read, the first callback of this fetch.
        assertFalse(mCalls.get(2), mCalls.get(2).contains("moment2,"));
    }

    private class Recorder implements IHomeListCallback {
        @Override
        public void onSuccess(List<HomeAggregationEntity> datas) {
            StringBuilder ids = new StringBuilder("success:");
            for (HomeAggregationEntity entity : datas) {
                // Each id is followed by a comma, so a check for "moment2," cannot match a longer
                // id such as moment20. An empty list records just "success:".
                ids.append(entity.getBusiness_id()).append(',');
            }
            mCalls.add(ids.toString());
        }

        @Override
        public void onRequestFailed(int errorCode) {
            mCalls.add("requestFailed:" + errorCode);
        }

        @Override
        public void onFailed(Throwable throwable) {
            mCalls.add("failed:" + throwable);
        }

        @Override
        public void onEmpty() {
            mCalls.add("empty");
        }
    }
}
