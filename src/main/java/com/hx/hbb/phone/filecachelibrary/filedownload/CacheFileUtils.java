/*
 * Keeps downloaded videos as "<name>.mp4" files in a "video_file_dir" folder. The folder is placed
 * under the external cache when storage is mounted, otherwise under the internal cache. Before
 * each new file is written, the least recently modified entry is evicted once the folder holds 10
 * or more entries. Lookup, deletion, copying a cached file into an output stream and renaming a
 * file to a hashed key all resolve the folder through getDiskCacheDir.
 */
package com.hx.hbb.phone.filecachelibrary.filedownload;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;

import com.hx.hbb.phone.filecachelibrary.utils.EncryptUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 缓存视频文件工具
 *
 */
public class CacheFileUtils {

    /**
     * Name of the folder, under the chosen cache root, that holds every video file this class
     * manages.
     */
    private static final String VIDEO_FILE_DIR = "video_file_dir";
    /**
     * Eviction threshold compared against the count of all entries in the video folder, not only
     * .mp4 files.
     */
    private static final int MAX_VIDEO_COUNT = 10;

    public static File getDiskCacheDir(Context context, String uniqueName) {

        final String cachePath;

        File externalCacheDir = null;
        // The external cache is used only when storage reports MEDIA_MOUNTED and
        // getExternalCacheDir returns non-null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            externalCacheDir = context.getExternalCacheDir();
        }
        if (externalCacheDir != null) {
            cachePath = externalCacheDir.getAbsolutePath();
        } else {
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        File dir = new File(cachePath + File.separator + uniqueName);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // Fall back to the internal cache dir if the directory could not be created
        if (!dir.exists()) {
            File innerDir = new File(context.getCacheDir().getAbsolutePath() + File.separator + uniqueName);
            if (!innerDir.exists()) {
                innerDir.mkdirs();
            }
            // The internal directory is returned even if mkdirs failed here too, so callers still
            // check exists().
            return innerDir;
        }

        return dir;
    }

    /**
     * Returns the path of name + ".mp4" in the video directory, or null if copying fails. An existing file with that name is
     * returned as is, and fis is left unread. fis is never closed here, so the caller keeps
     * ownership of it.
     */
    public static String createFileByInputStream(Context context, InputStream fis, String name) {
        File dir = CacheFileUtils.getDiskCacheDir(context, VIDEO_FILE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File videoFile = new File(dir, name + ".mp4");
        OutputStream os = null;
        boolean failed = false;
        try {
            // A cached copy short-circuits the copy, so trimming and writing happen only for new
            // names.
            if (videoFile.exists()) {
                return videoFile.getAbsolutePath();
            }

            // Trimming happens before the new file is created, so 10 existing entries become 9 and
            // the new file brings the count back to 10.
            trimToMaxFileCount(context);
            videoFile.createNewFile();
            os = new FileOutputStream(videoFile);

            // 将文件输入流通过缓冲流读取，防止读写时的卡顿
            byte[] buffer = new byte[8192];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }

            os.flush();

        } catch (Exception e) {
            e.printStackTrace();
            failed = true;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On any exception the partially written file is removed, so a later call with the same
        // name does not return a truncated video.
        if (failed) {
            videoFile.delete();
            return null;
        }
        return videoFile.getAbsolutePath();
    }

    // Deletes the least recently modified video once the limit is reached
    public static void trimToMaxFileCount(Context context) {
        if (getVideoFileCount(context) >= MAX_VIDEO_COUNT) {
            File file = CacheFileUtils.getDiskCacheDir(context, VIDEO_FILE_DIR);
            File[] files = file.listFiles();
            // Linear scan for the smallest lastModified; a strict < keeps the first of equal
            // times, e.g. times [5, 3, 3] pick index 1. Only one file is removed per call.
            long temp = files[0].lastModified();
            int index = 0;
            for (int i = 1; i < files.length; i++) {
                long lastModifyTime = files[i].lastModified();
                if (lastModifyTime < temp) {
                    temp = lastModifyTime;
                    index = i;
                }
            }
            files[index].delete();
        }
    }

    public static int getVideoFileCount(Context context) {
        File file = CacheFileUtils.getDiskCacheDir(context, VIDEO_FILE_DIR);
        if (file.exists()) {
            // Counts every entry in the folder, including files that lack the .mp4 suffix.
            return file.list().length;
        } else {
            return 0;
        }
    }

    public static void deleteFile(boolean ifFail, Context context, String fileName) {
        File file = CacheFileUtils.getDiskCacheDir(context, VIDEO_FILE_DIR);
        if (file.exists()) {
            File videoFile;

            // When ifFail is true, fileName is taken as a full path, which can be outside the
            // video folder; otherwise it is a bare name and ".mp4" is added inside the folder.
            if (ifFail) {
                videoFile = new File(fileName);
            } else {
                String name = fileName + ".mp4";
                videoFile = new File(file, "" + name);
            }
            try {
                if (videoFile.exists()) {
                    videoFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the absolute path of "<fileName>.mp4" in the video folder, or null when that file or
     * the folder does not exist.
     */
    public @Nullable static String getFilePath(Context context, String fileName) {

        File file = CacheFileUtils.getDiskCacheDir(context, VIDEO_FILE_DIR);
        String path = null;
        if (file.exists()) {
            String name = fileName + ".mp4";
            File videoFile = new File(file, "" + name);

            try {
                if (videoFile.exists()) {
                    path = videoFile.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return path;
    }

    /**
     * Copies the file at path into os one byte at a time through 8192-byte buffers. It returns
     * true only if the whole copy ends without an IOException. Closing out also closes os, so the
     * caller must not reuse it.
     */
    public @CheckResult static boolean writeFile(OutputStream os, String path) {
        boolean flag = false;

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            File file = new File(path);
            in = new BufferedInputStream(new FileInputStream(file),
                    8192);// 减少读取的开销

            out = new BufferedOutputStream(os,
                    8192);// 减少写入的开销
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (out != null)
                    out.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return flag;
    }

    /**
     * Renames the existing file at cacheKeyOfVideo to hashKeyForDisk(path) + ".mp4" in the same
     * folder. It returns false when the source is missing, the target already exists, or renameTo
     * fails.
     */
    public static boolean renameFile(String cacheKeyOfVideo, String path) {

        boolean flag = false;
        //重命名需要进行的文件
        File fileOri = new File(cacheKeyOfVideo);

        if (fileOri.exists()) {
            //新名称
            String cacheKey = EncryptUtils.hashKeyForDisk(path);
            //对新名称进行重命名
            File fileNew = new File(fileOri.getParent(), cacheKey + ".mp4");
            if (!fileNew.exists()) {
                flag = fileOri.renameTo(fileNew);
            }
        }

        return flag;
    }

}
