package com.cmcc.hbb.android.phone.common_data.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.cmcc.hbb.android.phone.common_data.constant.CommonConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;

/**
 * Turns the file ids/paths the server stores into image URLs on the image server
 * (ZIMG_DOWNLOAD_ENDPOINT), with the signed "time=..&key=.." parameters (CommonConstants.ex_para)
 * appended. Values that already are URLs, empty values, and any value while no image server is
 * configured, are returned unchanged.
 */
public class FileUrlUtils {

    public static String getImageUrlWithDomain(String path) {
        String domain = EnvUrlConstants.ZIMG_DOWNLOAD_ENDPOINT;
        if (TextUtils.isEmpty(path) || path.contains("://") || TextUtils.isEmpty(domain)) {
            return path;
        }
        boolean domainSlash = domain.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        String url;
        if (domainSlash && pathSlash) {
            url = domain + path.substring(1);
        } else if (domainSlash || pathSlash) {
            url = domain + path;
        } else {
            url = domain + "/" + path;
        }
        if (!TextUtils.isEmpty(CommonConstants.ex_para)) {
            url += (url.contains("?") ? "&" : "?") + CommonConstants.ex_para;
        }
        return url;
    }

    /**
     * The image URL of each path, in order; null gives an empty list.
     */
    public static List<String> getImageUrlWithDomain(List<String> paths) {
        List<String> urls = new ArrayList<>();
        if (paths != null) {
            for (String path : paths) {
                urls.add(getImageUrlWithDomain(path));
            }
        }
        return urls;
    }
}
