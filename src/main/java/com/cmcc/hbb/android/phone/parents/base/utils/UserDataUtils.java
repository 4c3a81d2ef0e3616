/*
 * Clears cached data. It either wipes everything through DataCleanManager, or empties only the
 * internal and external cache folders while keeping files of moments that have not yet been sent.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;

import com.telvavex.hbb.android.common.utils.DataCleanManager;
import com.telvavex.hbb.android.common.utils.IOUtil;
import com.telvavex.hbb.data.main.db.CacheModelDBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 *  user cache data cleanup
 */
public class UserDataUtils {

    public static void clearAllCacheData(Context context) {
        DataCleanManager.cleanApplicationData(context);
    }

    public static void clearFileCacheData(Context context) {
        //清除缓存
        List<String> momentSendFailedFiles = CacheModelDBHelper.getAllUnSendMomentFiles();
        List<String> dontDeleteFiles = new ArrayList<>();
        dontDeleteFiles.addAll(momentSendFailedFiles);
        IOUtil.clearCacheFolder(context.getCacheDir(), dontDeleteFiles, System.currentTimeMillis());
        // getExternalCacheDir returns null when shared storage is unavailable, and that value is
        // passed on as is; each call takes its own current time.
        IOUtil.clearCacheFolder(context.getExternalCacheDir(), dontDeleteFiles, System.currentTimeMillis());

    }
}
