/*
 * Wraps the Umeng share SDK in one shared builder object. Callers set the content through chained
 * setters and then call a share method. That method builds a web card (or plain text for SMS),
 * attaches a UMShareCallback holding the caller's tag, and either shares straight to one platform
 * or opens a share board. The inner callback passes each SDK event, with that tag, to the
 * IShareCallback set on the instance, but only while the static interception flag is true.
 * getInstance turns that flag back on at every call.
 */
package com.hx.hbb.phone.sharelibrary;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

/**
 * @type: 友盟分享,一只用来调用友盟分享接口
 * @explain: 需要传递的参数：需要分享的目标，友盟管理的商标,分享弹框样式，调用从哪个Activity
 */
public class ShareUtils {
    public static final String SHARE_WEIXIN_ID = "SHARE_WEIXIN_ID";
    public static final String SHARE_WEIXIN_SECRET = "SHARE_WEIXIN_SECRET";

    /**
     * One shared instance. Every value set through the setters stays on it until it is
     * overwritten. A later share therefore reuses the title, description, images, target URL,
     * activity and callback of an earlier one unless they are set again. The activity is held
     * weakly, so a finished one is not kept alive by this instance.
     */
    private static ShareUtils sShareUtils;
    /**
     * Once set, this listener is attached to every later share until it is replaced.
     */
    private ShareBoardlistener mShareBoardlistener;
    private WeakReference<Activity> mActivity = new WeakReference<>(null);
    private String mTitle;
    private String mDesc;
    private String mImageUrl;
    private int mResImage;
    private String mTargetUrl;
    /**
     * Receives onOpenShare from the share methods and the four forwarded SDK events; leaving it
     * null silences all of them.
     */
    private IShareCallback mIShareBack;

    /**
     * Gates every call into mIShareBack, both onOpenShare and the forwarded events. Being static,
     * it is read when each event arrives, not when the share began.
     */
    private static boolean sIsIntercept;

    private ShareUtils() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. Each call also
     * sets interception back to true, so setIsIntercept(false) only holds if it is called after
     * getInstance in the chain.
     */
    public static ShareUtils getInstance() {
        if (sShareUtils == null) {
            sShareUtils = new ShareUtils();
        }
        sIsIntercept = true;
        return sShareUtils;
    }

    public ShareUtils setShareCallback(IShareCallback back) {
        mIShareBack = back;
        return this;
    }

    public ShareUtils setShareBoardlistener(ShareBoardlistener listener) {
        mShareBoardlistener = listener;
        return this;
    }

    public ShareUtils setFromActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
        return this;
    }

    public ShareUtils setTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareUtils setDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public ShareUtils setImageUrl(String url) {
        mImageUrl = url;
        return this;
    }

    public ShareUtils setTargetUrl(String url) {
        mTargetUrl = url;
        return this;
    }

    public ShareUtils setResImage(int resId) {
        mResImage = resId;
        return this;
    }

    /**
     * Holds only until the next getInstance call, which resets the flag to true.
     */
    public ShareUtils setIsIntercept(boolean intercept){
        sIsIntercept = intercept;
        return this;
    }

    /**
     * 面板分享 标题 取消 按钮显示，图片url
     *
     * @param tag
     * @param shareMedias
     */
    public void shareWithPanelAndImgUrl(String tag, SHARE_MEDIA... shareMedias) {
        // URL thumbnail, with the board title and cancel button both shown using the SDK's default
        // texts.
        shareWithPanel(tag, false, true, null, true, null, shareMedias);
    }

    /**
     * 面板分享 可设置取消 按钮现实，图片url，不显示标题
     *
     * @param tag
     * @param shareMedias
     */
    public void shareWithPanelAndImgUrlWithoutTitle(String tag, String cancelText, SHARE_MEDIA... shareMedias) {
        // URL thumbnail, board title hidden; a non-empty cancelText replaces the default cancel
        // label.
        shareWithPanel(tag, false, false, null, true, cancelText, shareMedias);
    }

    /**
     * 面板分享 可设置取消 按钮现实，图片url，不显示标题
     *
     * @param tag
     * @param shareMedias
     */
    public void shareWithPanelAndImgUrlWithoutTitle(String tag, SHARE_MEDIA... shareMedias) {
        // Same as the overload above but keeps the default cancel label.
        shareWithPanel(tag, false, false, null, true, null, shareMedias);
    }

    /**
     * 面板分享 可设置取消 按钮现实，图片url，可显示标题
     *
     * @param tag
     * @param shareTitle
     * @param cancelText
     * @param shareMedias
     */
    public void shareWithPanelAndImgUrl(String tag, String shareTitle, String cancelText, SHARE_MEDIA... shareMedias) {
        // URL thumbnail with the title shown; an empty or null shareTitle or cancelText keeps the
        // SDK default.
        shareWithPanel(tag, false, true, shareTitle, true, cancelText, shareMedias);
    }

    /**
     * 面板分享 可设置取消 按钮现实，图片resId，显不示标题
     *
     * @param tag
     * @param cancelText
     * @param shareMedias
     */
    public void shareWithPanelAndImgResWithoutTitle(String tag, String cancelText, SHARE_MEDIA... shareMedias) {
        // Uses the resource thumbnail from setResImage and hides the board title.
        shareWithPanel(tag, true, false, null, true, cancelText, shareMedias);
    }

    public void shareWithPanelAndImgRes(String tag, SHARE_MEDIA... shareMedias) {
        // Resource thumbnail, with title and cancel button shown using default texts.
        shareWithPanel(tag, true, true, null, true, null, shareMedias);
    }

    /**
     * 面板分享 可设置取消 按钮现实，图片resId，可显示标题
     *
     * @param tag
     * @param shareTitle
     * @param cancelText
     * @param shareMedias
     */
    public void shareWithPanelAndImgRes(String tag, String shareTitle, String cancelText, SHARE_MEDIA... shareMedias) {
        // Resource thumbnail; custom title and cancel texts apply only when non-empty.
        shareWithPanel(tag, true, true, shareTitle, true, cancelText, shareMedias);
    }

    /**
     * 短信 分享
     *
     * @param tag
     * @param value 短信内容
     */
    public void shareSMSWithoutPanel(String tag, String value) {

        // onOpenShare fires before the SDK is asked to share, so the callback has already seen the
        // tag even if the share later fails or is cancelled.
        if (mIShareBack != null && sIsIntercept) {
            mIShareBack.onOpenShare(tag);
        }
        // The activity comes from the weak reference, which holds null until setFromActivity has
        // been called.
        ShareAction shareAction = new ShareAction(mActivity.get());
        shareAction.setPlatform(SHARE_MEDIA.SMS)
                .withText(value)
                .setCallback(new UMShareCallback(tag));
        shareAction.close();
        shareAction.share();
    }

    /**
     * 不带面板分享
     *
     * @param tag
     * @param isSmallImg      true使用资源图片，false使用图片URL
     * @param shareMediaEnum
     */
    public void shareWithoutPanel(String tag, boolean isSmallImg, SHARE_MEDIA shareMediaEnum) {

        if (mIShareBack != null && sIsIntercept) {
            mIShareBack.onOpenShare(tag);
        }

        // The card uses whatever title, description, target URL and images the instance holds now,
        // including values left over from an earlier share that were not set again.
        UMWeb umWeb = new UMWeb(mTargetUrl);
        umWeb.setTitle(mTitle);
        // true takes the resource id from setResImage, which stays 0 if never set; false takes the
        // URL from setImageUrl.
        if (isSmallImg) {
            umWeb.setThumb(new UMImage(mActivity.get(), mResImage));
        } else {
            umWeb.setThumb(new UMImage(mActivity.get(), mImageUrl));
        }
        umWeb.setDescription(mDesc);

        ShareAction shareAction = new ShareAction(mActivity.get());
        shareAction.setPlatform(shareMediaEnum)
                .withMedia(umWeb)
                .setCallback(new UMShareCallback(tag));

        // A listener set through setShareBoardlistener is passed on here as well, and it stays set
        // for later shares.
        if (mShareBoardlistener != null) {
            shareAction.setShareboardclickCallback(mShareBoardlistener);
        }
        shareAction.close();
        shareAction.share();
    }


    /**
     * @param tag          分享  标志  + umShareCallback 区分从哪点击返回的
     * @param isSmallImg   true使用资源图片，false使用图片URL
     * @param titleVisible 是否显示标题
     * @param shareTitle   分享标题
     * @param hasCancelBtn 是否显示取消按钮
     * @param cancelText   取消按钮文本
     * @param shareMedias  分享渠道
     */
    public void shareWithPanel(String tag, boolean isSmallImg, boolean titleVisible, String shareTitle, boolean hasCancelBtn, String cancelText, SHARE_MEDIA... shareMedias) {

        // Only a null array returns early; an empty array still builds the card, fires onOpenShare
        // and opens the board.
        if (shareMedias == null) {
            return;
        }

        if (mIShareBack != null && sIsIntercept) {
            mIShareBack.onOpenShare(tag);
        }

        UMWeb umWeb = new UMWeb(mTargetUrl);
        umWeb.setTitle(mTitle);
        if (isSmallImg) {
            umWeb.setThumb(new UMImage(mActivity.get(), mResImage));
        } else {
            umWeb.setThumb(new UMImage(mActivity.get(), mImageUrl));
        }
        umWeb.setDescription(mDesc);

        // The page indicator is always hidden. The title follows titleVisible, and the cancel
        // button follows hasCancelBtn, which every overload in this class passes as true.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        config.setTitleVisibility(titleVisible);
        config.setCancelButtonVisibility(hasCancelBtn);

        // Null or empty texts leave the board's own default title and cancel label in place.
        if (!TextUtils.isEmpty(shareTitle)) {
            config.setTitleText(shareTitle);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            config.setCancelButtonText(cancelText);
        }

        ShareAction shareAction = new ShareAction(mActivity.get());
        // The board offers only the given platforms, and the platform the user taps decides where
        // the card goes.
        shareAction.setDisplayList(shareMedias)
                .withMedia(umWeb)
                .setCallback(new UMShareCallback(tag));

        if (mShareBoardlistener != null) {
            shareAction.setShareboardclickCallback(mShareBoardlistener);
        }
        shareAction.close();
        // Only opens the board; the share and its callback events follow the user's tap on a
        // platform.
        shareAction.open(config);
    }

    /**
     * A new callback is created for each share call, so every SDK event carries the tag of the
     * call that started it. mIShareBack and sIsIntercept are read when the event arrives, so
     * changing either in the meantime changes where the event goes.
     */
    private class UMShareCallback implements UMShareListener {

        private String tag;

        public UMShareCallback(String tag) {
            this.tag = tag;
        }

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onStart(tag, shareMedia);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onResult(tag, shareMedia);
            }
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onError(tag, shareMedia, throwable);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            if (mIShareBack != null && sIsIntercept) {
                mIShareBack.onCancel(tag, shareMedia);
            }
        }
    }
}
