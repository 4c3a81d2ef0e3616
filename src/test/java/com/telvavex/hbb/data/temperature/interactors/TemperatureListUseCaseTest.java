/*
 * Runs TemperatureListUseCase against a BackendServer started before each test, with a token
 * issued for a parent. The request asks for one child's readings over a range of dates. The
 * observable from buildUseCaseObservable is subscribed with a TestSubscriber, which blocks until
 * it ends. The test then checks the single TemperatureDataEntity emitted: the record count, the
 * first reading and the normal and abnormal counts.
 */
package com.telvavex.hbb.data.temperature.interactors;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.data.temperature.requestentity.TemperatureListParam;
import com.telvavex.hbb.data.temperature.responseentity.TemperatureDataEntity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;
import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemperatureListUseCaseTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.serverOnFreePort();
        server.start();
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The child's readings of the days asked are listed newest first; a fever counts as not normal. */
    @Test
    public void readingsOfTheDaysAskedAreListedWithTheirCounts() {
        TemperatureListParam param = new TemperatureListParam();
        param.setStudent_id("5a2000000000000000000001");
        param.setStart_date("2017-07-01");
        param.setEnd_date("2017-07-31");
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        // Subscribes to the built observable directly. awaitTerminalEvent blocks until it
        // completes or fails, so the events are read only afterwards.
        new TemperatureListUseCase(param).buildUseCaseObservable().subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        // Any error from the request fails the test here, before the emitted value is cast.
        subscriber.assertNoErrors();

        TemperatureDataEntity data = (TemperatureDataEntity) subscriber.getOnNextEvents().get(0);
        // Two readings fall in the range asked, and 37.8 comes first. The normal count of 1 and
        // abnormal count of 1 add up to those two records.
        assertEquals(2, data.getRecords().size());
        assertEquals("37.8", data.getRecords().get(0).getTemperature());
        assertEquals(1, data.getNormal_count());
        assertEquals(1, data.getAbnormal_count());
    }
}
