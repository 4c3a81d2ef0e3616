/*
 * Runs one video request off the main thread and reports its end on the main thread.
 * doInBackground returns the local file path or null, recording the cause of a null in mError;
 * onPostExecute passes the path or that error to the listener, and a cancelled task goes to
 * onCancelled instead. Downloads go through a cache editor that is committed only after a full,
 * uncancelled read.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;
import android.os.AsyncTask;

import com.hx.hbb.phone.filecachelibrary.utils.DiskLruCache;
import com.hx.hbb.phone.filecachelibrary.utils.EncryptUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one video for VideoLoader. The key is the hash of the url. A video already in the video
 * directory (key + ".mp4") is used as is; otherwise it comes from the disk LRU cache, which is
 * filled from the network when it lacks the key, and is copied out into the video directory.
 */
public class VideoWorkTask extends AsyncTask<String, Void, String> {

    /**
     * 15000 ms, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 15 * 1000;

    private final Context mContext;
    private final DiskLruCache mDiskLruCache;
    private final VideoLoadingListener mListener;
    /**
     * Written in doInBackground and read in the result callbacks; AsyncTask makes the background
     * writes visible there.
     */
    private String mUrl;
    private Exception mError;

    public VideoWorkTask(Context context, DiskLruCache diskLruCache, VideoLoadingListener listener) {
        mContext = context;
        mDiskLruCache = diskLruCache;
        mListener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        mUrl = params[0];
        String cacheKey = EncryptUtils.hashKeyForDisk(mUrl);
        // A non-null path means the video is already in the video directory, so neither the cache
        // nor the network is touched.
        String path = CacheFileUtils.getFilePath(mContext, cacheKey);
        if (path != null) {
            return path;
        }
        if (mDiskLruCache == null) {
            mError = new IOException("video cache is not open");
            return null;
        }
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = mDiskLruCache.get(cacheKey);
            if (snapshot == null) {
                // edit may give null, which the code allows for; then nothing is written and the
                // second get below decides the result.
                DiskLruCache.Editor editor = mDiskLruCache.edit(cacheKey);
                if (editor != null) {
                    OutputStream os = editor.newOutputStream(0);
                    boolean loaded;
                    try {
                        loaded = download(mUrl, os);
                    } finally {
                        // The stream is closed before commit or abort, even when the download
                        // throws.
                        os.close();
                    }
                    // A partial or cancelled download is aborted, so the cache never keeps a
                    // truncated entry under this key.
                    if (loaded && !isCancelled()) {
                        editor.commit();
                    } else {
                        editor.abort();
                    }
                    mDiskLruCache.flush();
                }
                snapshot = mDiskLruCache.get(cacheKey);
            }
            if (snapshot == null) {
                // Keeps a more specific cause, such as an HTTP status, set during the download.
                if (mError == null) {
                    mError = new IOException("video not loaded: " + mUrl);
                }
                return null;
            }
            InputStream in = snapshot.getInputStream(0);
            // Copies the cached bytes out to the video directory and returns that file's path.
            return CacheFileUtils.createFileByInputStream(mContext, in, cacheKey);
        } catch (IOException e) {
            mError = e;
            return null;
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
    }

    private boolean download(String address, OutputStream os) {
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Any status other than 200 fails the load and records the status in the error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                mError = new IOException("HTTP " + connection.getResponseCode() + " for " + address);
                return false;
            }
            in = new BufferedInputStream(connection.getInputStream(), 8192);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // Checked once per 8192-byte chunk, so cancelling stops a large download early
                // rather than after it ends.
                if (isCancelled()) {
                    return false;
                }
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            mError = e;
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (mListener == null) {
            return;
        }
        if (path != null) {
            mListener.onLoadingComplete(mUrl, path);
        } else {
            mListener.onLoadingFailed(mUrl, mError);
        }
    }

    @Override
    protected void onCancelled(String path) {
        if (mListener != null) {
            mListener.onLoadingCancelled(mUrl);
        }
    }
}
