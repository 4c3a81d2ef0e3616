/*
 * Runs BaseUseCase with three fixed sources and records which FeedSubscriber callback each one
 * reaches. A value goes to onSuccess on the main looper, EmptyException goes to onEmpty, and any
 * other error goes to onFailed with its message. The run helper blocks until the shared calls list
 * grows, so the entries line up with the order of the runs.
 */
package com.cmcc.hbb.android.phone.common_data.interactors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.exception.EmptyException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUseCaseTest {

    /**
     * This list is shared by every run; each run waits for one new entry beyond the size it saw at
     * its start.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Polls up to 200 times at 10 ms each, about 2 seconds, and idles the main looper each time so
     * that posted deliveries run. If nothing arrives, it returns anyway, and the index-based
     * assertions then fail.
     */
    private void run(final Observable<String> source) throws InterruptedException {
        int before = calls.size();
        new BaseUseCase() {
            @Override
            protected Observable buildUseCaseObservable() {
                return source;
            }
        }.execute(new FeedSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                // The trailing boolean records whether onSuccess ran on the main looper; the test
                // expects true.
                calls.add("success:" + data + ":" + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Only the message is recorded, so "boom" identifies the failing source.
                calls.add("failed:" + throwable.getMessage());
            }

            @Override
            public void onEmpty() {
                calls.add("empty");
            }
        });
        // The source runs on the io scheduler; delivery is posted to the main looper.
        for (int i = 0; i < 200 && calls.size() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void outcomesReachTheMatchingCallbackOnTheMainThread() throws Exception {
        run(Observable.just("a"));
        run(Observable.<String>error(new EmptyException()));
        run(Observable.<String>error(new IllegalStateException("boom")));

        assertEquals("success:a:true", calls.get(0));
        assertEquals("empty", calls.get(1));
        assertEquals("failed:boom", calls.get(2));
    }
}
