package com.hx.hbb.phone.sharelibrary;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hears the shares made through ShareUtils. shareTo is the tag the share was started with, so a
 * result can be matched to the screen that started it.
 */
public interface IShareCallback {

    void onStart(String shareTo, SHARE_MEDIA share_media);

    void onResult(String shareTo, SHARE_MEDIA share_media);

    void onError(String shareTo, SHARE_MEDIA share_media, Throwable throwable);

    void onCancel(String shareTo, SHARE_MEDIA share_media);

    /**
     * A share was started (before any platform is chosen); address is its tag.
     */
    void onOpenShare(String address);
}
