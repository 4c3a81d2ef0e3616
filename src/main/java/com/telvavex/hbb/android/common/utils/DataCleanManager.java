package com.telvavex.hbb.android.common.utils;

import android.content.Context;

import java.io.File;

/**
 * Wipes what the app keeps on the device: caches (internal and external), databases, shared
 * preferences and private files. Used when a user's data must go (log-out after an upgrade).
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        deleteChildren(context.getDatabasePath("any").getParentFile());
        deleteChildren(new File(context.getFilesDir().getParentFile(), "shared_prefs"));
        deleteChildren(context.getFilesDir());
    }

    /**
     * Deletes what dir holds and keeps dir itself; a missing (null) folder is skipped.
     */
    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
