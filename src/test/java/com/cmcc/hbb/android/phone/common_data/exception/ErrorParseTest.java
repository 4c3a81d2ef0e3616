/*
 * Checks how ErrorParse.parse hands an error to a subscriber. An UnknownHostException reaches
 * onError as a NoNetConnectionException. A SocketTimeoutException reaches onError as the very same
 * object.
 */
package com.cmcc.hbb.android.phone.common_data.exception;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorParseTest {

    @Test
    public void unresolvedHostBecomesNoNetworkAndOtherFailuresPassUnchanged() {
        TestSubscriber<Object> offline = new TestSubscriber<>();
        ErrorParse.parse(offline, new UnknownHostException("127.0.0.1"));
        // Only the type of the delivered error is checked here, not its message.
        assertTrue(offline.getOnErrorEvents().get(0) instanceof NoNetConnectionException);

        SocketTimeoutException timeout = new SocketTimeoutException();
        TestSubscriber<Object> slow = new TestSubscriber<>();
        ErrorParse.parse(slow, timeout);
        // assertSame shows that the timeout is passed on as the same instance, not wrapped or
        // rebuilt.
        assertSame(timeout, slow.getOnErrorEvents().get(0));
    }
}
