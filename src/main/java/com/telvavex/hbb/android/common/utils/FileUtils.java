package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * The folder dirPath under external storage when it is mounted, else under the app's cache
     * folder (as LocalImageManager does). The folder is created if missing.
     */
    public static File getFilePath(Context context, String dirPath) {
        File root;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            root = Environment.getExternalStorageDirectory();
        } else {
            root = context.getCacheDir();
        }
        File dir = new File(root, dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Creates (if missing) the file fileName in the folder dirPath, see getFilePath.
     */
    public static File createFile(Context context, String dirPath, String fileName) throws IOException {
        File file = new File(getFilePath(context, dirPath), fileName);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }
}
