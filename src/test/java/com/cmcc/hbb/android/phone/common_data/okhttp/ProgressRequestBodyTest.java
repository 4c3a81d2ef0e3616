/*
 * Writes a 1000-byte file body through ProgressRequestBody into an in-memory Buffer and checks the
 * shared UploadProgressEvent. The file's key gets its byte count. totalProgress becomes the sum of
 * all entries, 300 + 1000 = 1300. The event is then the sticky UploadProgressEvent on the default
 * EventBus.
 */
package com.cmcc.hbb.android.phone.common_data.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.classmoment.listener.UploadProgressListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class ProgressRequestBodyTest {

    @Test
    public void sendingAFileAddsItsBytesToTheMomentsProgress() throws Exception {
        UploadProgressEvent event = new UploadProgressEvent();
        event.processingDBId = 7;
        event.totalSize = 1300;
        // An earlier file of the same upload already counts 300 bytes; entries are keyed by a
        // string that starts with the processingDBId 7.
        event.progresses.put("7_/a.jpg", 300L);
        RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), new byte[1000]);

        // A Buffer is the sink, so the whole body is written without any network.
        new ProgressRequestBody(file, new UploadProgressListener(event), "7_/b.jpg").writeTo(new Buffer());

        assertEquals(1000L, (long) event.progresses.get("7_/b.jpg"));
        assertEquals(1300, event.totalProgress);
        assertSame(event, EventBus.getDefault().getStickyEvent(UploadProgressEvent.class));
    }
}
