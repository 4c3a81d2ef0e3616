/*
 * Wraps the Universal Image Loader singleton. init configures it with defaults, the createOptions
 * overloads build display options for loading calls, getMemoryCache reads decoded bitmaps back
 * from its memory cache, and getImageCacheSize measures its disk cache directory. init must run
 * before any other call touches ImageLoader.getInstance(), since the library's singleton needs a
 * configuration first.
 */
package com.beldania.framework.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ImageLoaderUtils {

    /**
     *  初始化ImageLoader类
     * @param context
     */
    public static void init(Context context) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    /**
     * 创建ImageLoader类的配置
     * @param imgLoading 默认加载时显示的图片
     * @return
     */
    public static DisplayImageOptions createOptions(int imgLoading) {
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, which halves memory at the
        // cost of transparency; images are cached both in memory and on disk.
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(imgLoading)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 创建圆角ImageLoader类配置
     * @param imgLoading 默认加载时显示的图片
     * @param radiusPixels 圆角的半径
     * @return
     */
    public static DisplayImageOptions createOptions(int imgLoading, int radiusPixels) {
        // Same as the single-argument form, plus power-of-two downsampling on decode and a
        // displayer that rounds corners to radiusPixels.
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(imgLoading)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .cacheInMemory(true)
                .displayer(new RoundedBitmapDisplayer(radiusPixels))
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 从内存缓存里获取图片，返回Bitmap的副本
     *
     * @param url       图片地址
     * @param imageSize 图片大小
     * @return
     */
    public static Bitmap getMemoryCache(String url, com.nostra13.universalimageloader.core.assist.ImageSize imageSize) {
        // The key combines url and size the way the library does when it caches, so a lookup only
        // hits when both match a stored entry.
        String memoryCacheKey = MemoryCacheUtils.generateKey(url, imageSize);
        Bitmap cacheBitmap = ImageLoader.getInstance().getMemoryCache().get(memoryCacheKey);
        if (cacheBitmap == null) {
            return null;
        }
        // Returns a mutable copy so callers can edit or recycle it without touching the cached
        // bitmap.
        return cacheBitmap.copy(cacheBitmap.getConfig(), true);
    }


    /**
     * 按尺寸从缓存里获取图片，正方形
     *
     * @param url
     * @param size 宽度和高度
     * @return
     */
    public static Bitmap getMemoryCache(String url, int size) {
        ImageSize imageSize = new ImageSize(size, size);
        return getMemoryCache(url, imageSize);
    }


    /**
     * 按尺寸从缓存里获取图片，矩形
     *
     * @param url
     * @param w   宽度
     * @param h   高度
     * @return
     */
    public static Bitmap getMemoryCache(String url, int w, int h) {
        ImageSize imageSize = new ImageSize(w, h);
        return getMemoryCache(url, imageSize);
    }

    /**
     * 获取缓存的大小,默认单位MB
     *
     * @param context
     * @return
     */
    public static float getImageCacheSize(Context context) {

        float memory = 0f;
        File file = StorageUtils.getCacheDirectory(context);
        try {
            long size = com.beldania.framework.utils.StorageUtils.getFileSize(file);
            // Divides by 1,000,000, so 2,500,000 bytes gives 2.5; any exception while measuring
            // leaves 0.
            memory = ((float) size / (float) 1000000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return memory;
    }
}
