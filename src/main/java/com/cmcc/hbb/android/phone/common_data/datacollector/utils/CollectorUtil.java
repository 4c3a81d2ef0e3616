/*
 * A singleton that stores nothing until initCollector is called and sends nothing until start is
 * called. commit appends whole lines while holding the object lock. upload runs on one daemon
 * thread: it takes the file length and reads exactly that many bytes under the same lock, then
 * sends them without holding it. On success it removes only that prefix, so records appended
 * during the send are kept. dropCount works as a generation number. A success() whose captured
 * generation no longer matches is ignored, so a repeated or late answer cannot remove a second
 * prefix that was never sent.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.cmcc.hbb.android.phone.common_data.datacollector.ErrorEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.config.CollectorConfig;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IResult;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Collects usage records (requests, pages, touches, crashes) as JSON lines in a file of the app's
 * files dir and, every pollingTime ms, hands what has piled up to the configured IUpServer. When
 * the server answers success() the records sent are removed from the file; records that come in
 * while the file is at its size limit are dropped.
 */
public class CollectorUtil {
    private static final String TAG = "CollectorUtil";
    private static final String FILE_NAME = "hbb_collector.log";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static CollectorUtil sInstance;

    private final Gson gson = new Gson();
    private Context context;
    private CollectorConfig config;
    private File file;
    private ScheduledExecutorService executor;
    /**
     * Counts successful prefix removals; each upload captures it as its generation.
     */
    private long dropCount;

    public static synchronized CollectorUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CollectorUtil();
        }
        return sInstance;
    }

    private CollectorUtil() {
    }

    /**
     * Keeps the application context, so the singleton does not hold on to an activity; the file
     * itself is created by the first append.
     */
    public CollectorUtil initCollector(Context context, CollectorConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
        this.file = new File(this.context.getFilesDir(), FILE_NAME);
        return this;
    }

    /** Starts the periodic sending (once). */
    public synchronized void start() {
        // start before initCollector does nothing, so it has to be called again later; once the
        // executor exists, repeated calls are no-ops.
        if (config == null || executor != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "hbb-collector");
                // A daemon thread does not keep the process's JVM from exiting.
                thread.setDaemon(true);
                return thread;
            }
        });
        // The period is never under one second: pollingTime 200 becomes 1000, while the default
        // 10000 stays. The first upload runs one period after start, and each delay is counted
        // from the end of the previous upload call, not from the server's answer.
        long period = Math.max(1000L, config.getPollingTime());
        executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        }, period, period, TimeUnit.MILLISECONDS);
    }

    /** Records a crash; result, when given, hears success() once the record is stored. */
    public void commitError(ErrorEntity entity, IResult result) {
        // result hears success only when the record was actually written; a full file, an I/O
        // error or an uninitialised collector never calls it.
        if (commit(entity) && result != null) {
            result.success();
        }
    }

    /** Appends one record; false when the collector is not set up or the file is full. */
    public synchronized boolean commit(ALogEntity entity) {
        if (file == null) {
            return false;
        }
        // One JSON object per line, ending in a newline, which is the batch format IUpServer
        // expects. The size check uses UTF-8 byte counts: with a 511,900-byte file, a 150-byte
        // line and a 512,000 limit, the total of 512,050 is over the limit and the record is
        // dropped.
        byte[] line = (gson.toJson(entity) + "\n").getBytes(UTF_8);
        if (file.length() + line.length > config.getLimitFileSize()) {
            log("file full, dropped " + entity.type);
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            out.write(line);
            log("stored " + entity.type);
            return true;
        } catch (IOException e) {
            log("store failed: " + e);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /** Sends what is in the file now (on the collector thread). */
    void upload() {
        // The network check runs before the lock is taken, so commit is not blocked by the
        // connectivity query.
        if (config == null || config.getUpServer() == null || !canSend()) {
            return;
        }
        final long sentLength;
        final String batch;
        final long generation;
        synchronized (this) {
            if (file == null || file.length() == 0) {
                return;
            }
            // commit writes whole lines under this same lock, so the snapshot length always ends
            // on a record boundary.
            sentLength = file.length();
            batch = readHead(sentLength);
            generation = dropCount;
        }
        if (batch == null) {
            return;
        }
        // upServer runs outside the lock, so commits keep working while the server is contacted;
        // success() may arrive on any thread and takes the lock again.
        config.getUpServer().upServer(batch, new IResult() {
            @Override
            public void success() {
                synchronized (CollectorUtil.this) {
                    // A mismatch means some other success has already removed a prefix since this
                    // batch was read, so removing sentLength bytes again would delete records that
                    // were never sent.
                    if (generation != dropCount) {
                        return;
                    }
                    dropHead(sentLength);
                    dropCount++;
                }
            }
        });
    }

    private boolean canSend() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Any collectorType other than TYPE_WIFI allows every connected network; TYPE_WIFI
        // requires an active Wi-Fi connection.
        return config.getCollectorType() != CollectorConfig.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private String readHead(long length) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            byte[] data = new byte[(int) length];
            raf.readFully(data);
            return new String(data, UTF_8);
        } catch (IOException e) {
            log("read failed: " + e);
            return null;
        } finally {
            closeQuietly(raf);
        }
    }

    /** Removes the first length bytes (the records sent); later records stay. */
    private synchronized void dropHead(long length) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "rw");
            long total = raf.length();
            // For a 1,000-byte file with 600 bytes sent, the last 400 bytes are read from offset
            // 600; if the file is shorter than length, rest is empty and the file ends up empty.
            byte[] rest = new byte[(int) Math.max(0, total - length)];
            raf.seek(Math.min(length, total));
            raf.readFully(rest);
            // setLength(0) also moves the file pointer back to 0, so the kept bytes are written at
            // the start of the file.
            raf.setLength(0);
            raf.write(rest);
            log("sent " + length + " bytes");
        } catch (IOException e) {
            log("drop failed: " + e);
        } finally {
            closeQuietly(raf);
        }
    }

    private void log(String msg) {
        // Logs only once a config exists and has isShowLog set.
        if (config != null && config.isShowLog()) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Errors on close are swallowed, so they cannot replace the result of the read or write that
     * has already finished.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
