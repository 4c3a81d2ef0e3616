/*
 * Saves bitmaps as JPEG files in an app folder and builds file paths for the camera, video and
 * crop folders. createImageFile uses external storage when it is mounted and the app cache
 * directory otherwise, creates the folder and names the file. saveImageToGallery writes into that
 * file and asks the media scanner to index it.
 */
package com.telvavex.hbb.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocalImageManager {
    public static final String APP_NAME = "demoapp";
    public static final String SAVE_PATH = "/" + APP_NAME + "/示例相册/";//图片保存文件夹
    public static final String CAMERA_PATH = "/" + APP_NAME + "/cameraImage/";//相机拍照所得图片保存文件夹
    public static final String VIDEO_PATH = "/" + APP_NAME + "/cameraVideo/";//相机拍摄所得视频保存文件夹
    public static final String CROP_PATH = "/" + APP_NAME + "/cropImage/";//图片裁剪所得图片保存文件夹
    public static final String IMAGE_POSTFIX = ".jpeg";


    public static void saveImageToGallery(Context context, Bitmap bmp, String imageName) {
        File appDir = createImageFile(context, SAVE_PATH, imageName);
        try (FileOutputStream fos = new FileOutputStream(appDir)) {
            // The JPEG is written at quality 100. The scan broadcast is sent only if writing
            // succeeds, since any exception jumps straight to the catch blocks.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(appDir.getPath()))));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File createImageFile(Context context, String path, String imageName) {
        // Create an image file name
        File storageDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            storageDir = context.getCacheDir();
        }
        File file = new File(storageDir.getAbsolutePath() + path);
        if (!file.exists()) {
            if (file.mkdirs()) {
            }
        }
        // StringUtils.isEmpty also counts "null", "[]" and " " as missing, and those get a
        // yyyyMMdd_HHmmss timestamp. The timestamp has second resolution, so two saves in the same
        // second share a name and the second overwrites the first. The result is
        // demoapp_<name>.jpeg; only the folder is created, not the file.
        String timeStamp = StringUtils.isEmpty(imageName) ? new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) : imageName;
        imageName = APP_NAME + "_" + timeStamp;
        File image = new File(file, imageName + IMAGE_POSTFIX);
        return image;
    }

}
