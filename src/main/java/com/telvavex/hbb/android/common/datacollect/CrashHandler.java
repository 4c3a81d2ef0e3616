package com.telvavex.hbb.android.common.datacollect;

import android.content.Context;
import android.os.Process;

import com.telvavex.hbb.android.common.utils.AppManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Catches the exceptions nobody caught. Each one is written to the crash log (the latest crash
 * replaces the one before), handed to the OnLogSavedListener to be reported, and then passed on
 * to the handler that was installed before, which ends the process as usual. Without such a
 * handler the app's screens are closed and the process is ended here.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public interface OnLogSavedListener {
        /**
         * @param filePath    the crash log written
         * @param versionInfo app version and device, see DataCollector
         * @param failedInfo  the time, thread and stack trace of the crash
         */
        void onLogSaved(String filePath, String versionInfo, String failedInfo);
    }

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private String mLogFileName;
    private OnLogSavedListener mListener;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String logFileName, OnLogSavedListener listener) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mLogFileName = logFileName;
        mListener = listener;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init keeps the handler found the first time instead of chaining to itself.
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        // The activity stack is kept from now on, so a crash can close every screen.
        AppManager.getInstance();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            String versionInfo = DataCollector.collectDeviceInfo(mContext).toString();
            String failedInfo = describe(thread, ex);
            File log = saveLog(versionInfo, failedInfo);
            if (mListener != null) {
                mListener.onLogSaved(log == null ? null : log.getAbsolutePath(), versionInfo, failedInfo);
            }
        } catch (Throwable t) {
            // Reporting must never hide the crash itself.
            t.printStackTrace();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            AppManager.getInstance().finishAllActivity();
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    private static String describe(Thread thread, Throwable ex) {
        Writer stack = new StringWriter();
        PrintWriter printer = new PrintWriter(stack);
        printer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        printer.println("thread: " + (thread == null ? "?" : thread.getName()));
        ex.printStackTrace(printer);
        printer.flush();
        return stack.toString();
    }

    /**
     * Writes the log into the app's external files folder (its files folder when there is none);
     * null when it could not be written.
     */
    private File saveLog(String versionInfo, String failedInfo) {
        File dir = mContext.getExternalFilesDir(null);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = mContext.getFilesDir();
        }
        File file = new File(dir, mLogFileName);
        Writer out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
            out.write(versionInfo);
            out.write("\n");
            out.write(failedInfo);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
