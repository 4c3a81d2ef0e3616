package com.telvavex.hbb.android.common.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the web link that a shared text carries (an "href" of an a-tag, or else a bare http(s)
 * address).
 */
public class TextViewLinkSpanUtil {

    private static final Pattern HREF = Pattern.compile("href\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern URL = Pattern.compile("https?://[^\\s<>\"']+", Pattern.CASE_INSENSITIVE);

    public static class LinkTextEntity {
        public String link;

        LinkTextEntity(String link) {
            this.link = link;
        }
    }

    /**
     * The first link of content, or null when it has none.
     */
    public static LinkTextEntity getContentLinkText(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Matcher href = HREF.matcher(content);
        if (href.find()) {
            return new LinkTextEntity(href.group(1));
        }
        Matcher url = URL.matcher(content);
        if (url.find()) {
            return new LinkTextEntity(url.group());
        }
        return null;
    }
}
