package com.beldania.framework.utils;

import java.io.File;

/**
 * 存储工具类
 */
public class StorageUtils {

    /**
     * Size in bytes of a file, or of everything under a directory. A missing file gives 0.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }
}
