/*
 * Verifies that CrashHandler, once init is given a log file name and a listener, catches an
 * uncaught exception and writes it to that file. It then reports the file path, a version string
 * and the failure text to the listener. Finally it passes the same Throwable on to whichever
 * default handler was installed before init. The test replaces the process-wide default handler,
 * so the field captured at construction and the After method put the earlier handler back for
 * later tests.
 */
package com.telvavex.hbb.android.common.datacollect;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {

    /**
     * Read when the test instance is built, which is before any test body replaces the default
     * handler.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void crashIsLoggedReportedAndHandedOn() throws Exception {
        final Throwable[] handedOn = new Throwable[1];
        // Installed before init, so CrashHandler hands the crash on to this handler. It records
        // the throwable instead of letting the test thread die.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handedOn[0] = e;
            }
        });
        // The listener fills index 0 with the file path, index 1 with the version info and index 2
        // with the failure text.
        final String[] saved = new String[3];
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication(), "test_crash.log",
                new CrashHandler.OnLogSavedListener() {
                    @Override
                    public void onLogSaved(String filePath, String versionInfo, String failedInfo) {
                        saved[0] = filePath;
                        saved[1] = versionInfo;
                        saved[2] = failedInfo;
                    }
                });

        RuntimeException crash = new IllegalStateException("boom in onCreate");
        // Calling the installed handler directly on the current thread runs the crash path before
        // this call returns, so the assertions below can see its results.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, handedOn[0]);
        assertTrue(saved[2].contains("IllegalStateException: boom in onCreate"));
        assertTrue(saved[1].contains(RuntimeEnvironment.getApplication().getPackageName()));
        File log = new File(saved[0]);
        assertEquals("test_crash.log", log.getName());
        String written = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(written.contains("boom in onCreate"));
    }
}
