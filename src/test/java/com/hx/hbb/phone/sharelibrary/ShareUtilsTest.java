/*
 * Checks ShareUtils' SMS share, which needs no share panel. It starts an ACTION_SENDTO activity
 * with the text in sms_body and reports open, start and result under the address it was given. A
 * second test checks that ShareUtils does not keep the activity it was given alive after that
 * activity is destroyed.
 */
package com.hx.hbb.phone.sharelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareUtilsTest {

    @Test
    public void smsShareSendsTheTextAndReportsUnderItsTag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();

        ShareUtils.getInstance().setFromActivity(activity).setShareCallback(new IShareCallback() {
            public void onStart(String shareTo, SHARE_MEDIA media) { events.add("start " + shareTo + " " + media); }
            public void onResult(String shareTo, SHARE_MEDIA media) { events.add("result " + shareTo + " " + media); }
            public void onError(String shareTo, SHARE_MEDIA media, Throwable t) { events.add("error " + shareTo); }
            public void onCancel(String shareTo, SHARE_MEDIA media) { events.add("cancel " + shareTo); }
            public void onOpenShare(String address) { events.add("open " + address); }
        }).shareSMSWithoutPanel("/sb/invite", "join us");

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("join us", sent.getStringExtra("sms_body"));
        // The callback sees the address first in onOpenShare, then onStart and onResult with
        // SHARE_MEDIA.SMS, in that order; error and cancel are never called.
        assertEquals("[open /sb/invite, start /sb/invite SMS, result /sb/invite SMS]", events.toString());
    }

    @Test
    public void aFinishedActivityThatSharedIsNotKeptAlive() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ShareUtils.getInstance().setFromActivity(controller.get()).shareSMSWithoutPanel("/sb/invite", "join us");
        // Only a weak reference is kept here, so the test itself does not keep the activity
        // reachable.
        WeakReference<Activity> finished = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        // Drops the last strong reference the test holds, since the controller would otherwise
        // keep the activity reachable.
        controller = null;
        // System.gc is only a request, so it is repeated up to 20 times, 50 ms apart, about one
        // second at most, and the loop stops once the reference clears.
        for (int i = 0; i < 20 && finished.get() != null; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertNull(finished.get());
    }
}
