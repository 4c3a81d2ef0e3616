/*
 * Reads EXIF metadata from image files and assembles upload info for pairs of original and
 * compressed images. The list overload calls the single-path getImageInfo on both files of each
 * pair, keeps the original's EXIF fields but takes dimensions, byte size and path from the
 * compressed file, and derives the name from the original path through getFileName. The two lists
 * are matched by index.
 */
package com.telvavex.hbb.data.common.utils;

import android.media.ExifInterface;
import android.text.TextUtils;

import com.telvavex.hbb.domain.classmoment.requestentity.ImageExifInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureUtils {


    /**
     * 获取图片exif内的位置，时间等信息。
     *
     * @param path 图片的路径
     * @return 图片的Exif资料
     */
    public static ImageExifInfo getImageInfo(String path) {
        ImageExifInfo imageExifInfo = new ImageExifInfo();
        // An empty path returns an info object with no fields set rather than null, so callers can
        // read it without a null check.
        if (TextUtils.isEmpty(path)) {
            return imageExifInfo;
        }
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
            imageExifInfo = new ImageExifInfo();
            // getAttribute yields null for each tag the file lacks, so any of these fields may
            // stay null.
            imageExifInfo.setDatetime(exifInterface.getAttribute(ExifInterface.TAG_DATETIME));
            imageExifInfo.setFlash(exifInterface.getAttribute(ExifInterface.TAG_FLASH));
            imageExifInfo.setGpsLatitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            imageExifInfo.setGpsLatitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            imageExifInfo.setGpsLongitude(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            imageExifInfo.setGpsLongitudeRef(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            imageExifInfo.setImageLength(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH));
            imageExifInfo.setImageWidth(exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH));
            imageExifInfo.setMake(exifInterface.getAttribute(ExifInterface.TAG_MAKE));
            imageExifInfo.setModel(exifInterface.getAttribute(ExifInterface.TAG_MODEL));
            imageExifInfo.setOrientation(exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION));
            imageExifInfo.setTagWhiteBalance(exifInterface.getAttribute(ExifInterface.TAG_WHITE_BALANCE));

        } catch (IOException e) {
            // If the file cannot be read, the blank object created at the top of the method is
            // returned.
            e.printStackTrace();
        }

        return imageExifInfo;
    }

    /**
     * Returns the text between the last "/" and the last "."; for example "/a/b/photo.jpg" gives
     * "photo". If either character is missing, or the last "." comes before the last "/", it
     * returns "".
     */
    public static String getFileName(String pathandname) {

        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (start != -1 && end != -1 && end > start) {
            return pathandname.substring(start + 1, end);
        } else {
            return "";
        }

    }


    public static String getFileSize(String pathandname) {
        File file = new File(pathandname);
        if (file.exists()) {

            // Length is in bytes, turned into a string; a missing file gives "".
            return file.length() + "";
        } else {
            return "";
        }
    }

    /**
     * 通过图片大小和Exif内容获取图片信息
     *
     * @param originImage 源图片列表
     * @param images      压缩之后的图片列表
     * @return 图片信息列表
     */
    public static List<ImageExifInfo> getImageInfo(List<String> originImage, List<String> images) {
        List<ImageExifInfo> imageExifInfos = new ArrayList<>();
        // images must have at least as many entries as originImage, or images.get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < originImage.size(); i++) {

            String path = originImage.get(i);
            ImageExifInfo info = PictureUtils.getImageInfo(path);
            ImageExifInfo sizeinfo = PictureUtils.getImageInfo(images.get(i));
            info.setImageLength(sizeinfo.getImageLength());
            info.setImageWidth(sizeinfo.getImageWidth());

            info.setName(getFileName(path));
            // An EXIF date is converted to a millisecond string, which becomes "0" when it does
            // not fit the EXIF pattern; a missing date falls back to the current time.
            if (!TextUtils.isEmpty(info.getDatetime())) {
                info.setDatetime(DateFormatUtils.FormatTimeToTimestamp(info.getDatetime(), DateFormatUtils.PICTURE_DATE_TIME) + "");

            } else {
                info.setDatetime(System.currentTimeMillis() + "");
            }
            info.setSize(getFileSize(images.get(i)));
            info.setOriginPath(images.get(i));
            imageExifInfos.add(info);

        }
        return imageExifInfos;
    }

}
