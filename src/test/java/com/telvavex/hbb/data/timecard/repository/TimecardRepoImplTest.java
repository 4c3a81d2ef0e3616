/*
 * Tests TimecardRepoImpl binding and listing cards against a BackendServer and a DataDbInit
 * database opened under the parent's id. setUp sets the global context, starts the server, issues
 * a token, opens the database and records PARENT_ID as the user it was opened for; tearDown stops
 * only the server. The test binds a new card number, lists CHILD_ID's cards with getTimecardDataN,
 * then binds the same number again. That second bind yields one TipException. bind() builds each
 * request and subscribe() blocks until the observable ends.
 */
package com.telvavex.hbb.data.timecard.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.TipException;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;
import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimecardRepoImplTest {
    private static final String PARENT_ID = "5a1000000000000000000001";
    private static final String CHILD_ID = "5a2000000000000000000001";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        GlobalConstants.context = RuntimeEnvironment.getApplication();
        server = Phone.serverOnFreePort();
        server.start();
        GlobalConstants.access_token = server.store().issueToken(PARENT_ID);
        DataDbInit.getInstance().init(GlobalConstants.context, PARENT_ID);
        // Records the same id that was passed to init just above as the user the database was
        // opened for.
        DataDbInit.mInitedCurrentUserId = PARENT_ID;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A bound card is listed with the child's others; binding a card number taken already is a tip. */
    @Test
    public void boundCardIsListedAndACardIsBoundOnce() {
        TimecardRepoImpl repo = new TimecardRepoImpl();
        // The first bind of a new number must finish without error.
        subscribe(repo.bindTimecard(bind("0099887766"))).assertNoErrors();

        TimecardListParam listParam = new TimecardListParam();
        listParam.setUser_id(CHILD_ID);
        TestSubscriber<Object> list = subscribe(repo.getTimecardDataN(listParam));
        list.assertNoErrors();
        List<String> numbers = new ArrayList<>();
        for (Object card : (List<?>) list.getOnNextEvents().get(0)) {
            numbers.add(((TimecardModel) card).getCardNo());
        }
        // The list must hold both the card the server already had for this child and the new one.
        // The numbers are printed as the failure message.
        assertTrue(numbers.toString(), numbers.contains("0012345678") && numbers.contains("0099887766"));

        TestSubscriber<Object> again = subscribe(repo.bindTimecard(bind("0099887766")));
        // Exactly one error event, a TipException, comes from binding a number that is already
        // taken.
        assertEquals(1, again.getOnErrorEvents().size());
        assertTrue(again.getOnErrorEvents().get(0) instanceof TipException);
    }

    /**
     * Every bind is for CHILD_ID with the same title, so only the card number varies between
     * calls.
     */
    private static BindTimecardParam bind(String cardNo) {
        BindTimecardParam param = new BindTimecardParam();
        param.setUser_id(CHILD_ID);
        param.setCard_no(cardNo);
        param.setTitle("爸爸");
        return param;
    }

    /**
     * Errors are collected rather than thrown, so callers must assert on them; awaitTerminalEvent
     * blocks until the observable completes or fails.
     */
    private static TestSubscriber<Object> subscribe(rx.Observable observable) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }
}
