/*
 * Tests SmartlabRepoImpl's device binding against a BackendServer taken from
 * Phone.serverOnFreePort, started before each test and stopped after it. setUp issues a token for
 * a parent and sets ParentConstant.currentActiveStudent to a child with user and class ids. This
 * is static state that is in place before any repository call. band() lists devices and picks the
 * kind with type "1", and subscribe() blocks until an observable ends so that its values and
 * errors can be read afterwards.
 */
package com.telvavex.hbb.data.smartlab.repository.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.ParentConstant;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.exception.CommonException;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;
import com.yunshangyun.parents.host.Phone;

import standin.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartlabRepoImplTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.serverOnFreePort();
        server.start();
        GlobalConstants.access_token = server.store().issueToken("5a1000000000000000000001");
        StudentEntity child = new StudentEntity();
        child.setUser_id("5a2000000000000000000001");
        child.setClass_id("5a3000000000000000000001");
        // The bind and list calls below run with this child as the active student.
        ParentConstant.currentActiveStudent = child;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A scanned band is listed as the child's band; scanning it again is refused as bound already. */
    @Test
    public void scannedDeviceIsListedAsBoundAndIsBoundOnce() {
        SmartlabRepoImpl repo = new SmartlabRepoImpl();
        // Before any binding, the type "1" kind reports not bound, so the server starts without a
        // band for this child.
        assertFalse(band(repo).isBind());

        subscribe(repo.bindDevice("1", "BAND0001")).assertNoErrors();
        DeviceWrapper band = band(repo);
        assertTrue(band.isBind());
        assertEquals("BAND0001", band.getDevice().getDevice_id());

        // The second bind of the same device id ends in an error. Its first error event must be a
        // CommonException carrying exactly the code asserted.
        TestSubscriber<Object> again = subscribe(repo.bindDevice("1", "BAND0001"));
        assertEquals(10110002, ((CommonException) again.getOnErrorEvents().get(0)).getErrorCode());
    }

    private static DeviceWrapper band(SmartlabRepoImpl repo) {
        // getDeviceList emits one list of DeviceWrapper, one entry per device kind, and only that
        // first onNext is read.
        TestSubscriber<Object> list = subscribe(repo.getDeviceList());
        list.assertNoErrors();
        for (Object kind : (List<?>) list.getOnNextEvents().get(0)) {
            if ("1".equals(((DeviceWrapper) kind).getType())) {
                return (DeviceWrapper) kind;
            }
        }
        // A missing type "1" entry fails the test outright instead of returning null to the
        // caller.
        throw new AssertionError("no band kind listed");
    }

    /**
     * A raw Observable lets repository methods of any element type go through here. Errors are
     * collected, not thrown, so callers must assert on them; awaitTerminalEvent blocks until
     * completion or error.
     */
    private static TestSubscriber<Object> subscribe(Observable observable) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }
}
