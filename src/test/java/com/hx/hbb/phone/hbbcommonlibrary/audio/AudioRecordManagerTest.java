/*
 * Drives AudioRecordManager through two recordings with a listener that logs each callback as a
 * string. A stop right after start must report a too-short recording and no finish. A recording
 * held for three seconds of main-looper time must finish with a duration of 3. The listener, save
 * path and maximum are set once at the start and serve both rounds.
 */
package com.hx.hbb.phone.hbbcommonlibrary.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioRecordManagerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aRecordingUnderOneSecondIsRejectedALongerOneIsSent() {
        final List<String> events = new ArrayList<>();
        AudioRecordManager manager = AudioRecordManager.getInstance(RuntimeEnvironment.getApplication());
        // A maximum of 60 stays far above the three seconds waited below.
        manager.setMaxVoiceDuration(60);
        // Audio files go to a temporary folder that JUnit deletes after the test.
        manager.setAudioSavePath(folder.getRoot().getAbsolutePath());
        manager.setAudioRecordListener(new EventLog(events));

        manager.startRecord();
        manager.stopRecord();
        manager.destroyRecord();
        assertTrue(events.contains("short"));
        // The whole log is the assertion message, so a failure shows every callback that was made.
        assertFalse(events.toString(), events.toString().contains("finish"));

        events.clear();
        manager.startRecord();
        // Advances the main looper's clock by three seconds and runs any delayed messages posted
        // in that time; without it no time passes between start and stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        manager.stopRecord();
        manager.destroyRecord();
        // The duration is reported in whole seconds: three seconds idled gives "finish:3".
        assertTrue(events.toString(), events.contains("finish:3"));
    }

    /**
     * Records each callback by name, with its argument where it carries one; dB changes are not
     * logged.
     */
    private static class EventLog implements IAudioRecordListener {
        private final List<String> events;

        EventLog(List<String> events) {
            this.events = events;
        }

        @Override public void initTipView() { events.add("init"); }
        @Override public void setTimeoutTipView(int counter) { events.add("timeout:" + counter); }
        @Override public void setRecordingTipView() { events.add("recording"); }
        @Override public void setAudioShortTipView() { events.add("short"); }
        @Override public void setCancelTipView() { events.add("cancel"); }
        @Override public void destroyTipView() { events.add("destroy"); }
        @Override public void onStartRecord() { events.add("start"); }
        @Override public void onFinish(Uri audioPath, int duration) { events.add("finish:" + duration); }
        @Override public void onAudioDBChanged(int db) { }
    }
}
