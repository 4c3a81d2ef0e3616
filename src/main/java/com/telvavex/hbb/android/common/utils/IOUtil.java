package com.telvavex.hbb.android.common.utils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Size and clean-up of the cache folders. Only files last changed before the given time count,
 * so a file that is being written while the folder is walked is left alone.
 */
public class IOUtil {

    /**
     * Bytes of all files below dir changed before curTime; 0 for a missing (null) folder.
     */
    public static long getCacheFolderSize(File dir, long curTime) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.lastModified() < curTime ? dir.length() : 0;
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getCacheFolderSize(child, curTime);
            }
        }
        return size;
    }

    /**
     * Deletes the files below dir changed before curTime, except those named in keepFiles (paths,
     * "file://" allowed), and the folders left empty. Returns how many files were deleted.
     */
    public static int clearCacheFolder(File dir, List<String> keepFiles, long curTime) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        Set<String> keep = new HashSet<>();
        if (keepFiles != null) {
            for (String path : keepFiles) {
                if (path != null) {
                    keep.add(new File(path.startsWith("file://") ? path.substring(7) : path).getAbsolutePath());
                }
            }
        }
        return clear(dir, keep, curTime);
    }

    private static int clear(File dir, Set<String> keep, long curTime) {
        int deleted = 0;
        File[] children = dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleted += clear(child, keep, curTime);
                String[] rest = child.list();
                if (rest != null && rest.length == 0) {
                    child.delete();
                }
            } else if (child.lastModified() < curTime && !keep.contains(child.getAbsolutePath())
                    && child.delete()) {
                deleted++;
            }
        }
        return deleted;
    }
}
