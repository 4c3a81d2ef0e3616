// Stand-in for the Umeng social share SDK (not served): one share, sent straight to a platform
// (share) or through a share board listing platforms (open). Here a platform is whatever app on
// the device takes the matching intent: SMS goes to the "smsto:" handler with the text as body,
// the others to an ACTION_SEND of title, description and address.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    /** The share board on screen, if any: there is at most one at a time. */
    private static AlertDialog sBoard;

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private String mText;
    private UMWeb mWeb;
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    /**
     * Closes the share board on screen, whichever share opened it.
     */
    public void close() {
        if (sBoard != null) {
            sBoard.dismiss();
            sBoard = null;
        }
    }

    /**
     * Shows the display list as a board. A tap goes to the board listener when one is set;
     * otherwise the tapped platform is shared to.
     */
    public void open(ShareBoardConfig config) {
        close();
        final SHARE_MEDIA[] platforms = mDisplayList;
        String[] labels = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            labels[i] = platforms[i].getShowWord();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sBoard = null;
                        SHARE_MEDIA platform = platforms[which];
                        if (mBoardListener != null) {
                            mBoardListener.onclick(new SnsPlatform(platform), platform);
                        } else {
                            setPlatform(platform).share();
                        }
                    }
                });
        if (config.isTitleVisible()) {
            builder.setTitle(config.getTitleText());
        }
        if (config.isCancelButtonVisible()) {
            builder.setNegativeButton(config.getCancelButtonText(), null);
        }
        sBoard = builder.show();
    }

    /**
     * Sends to the platform set by setPlatform. The listener hears onStart, then onResult once the
     * platform's app is started, or onError when none can take it.
     */
    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        Intent intent;
        if (mPlatform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", mText != null ? mText : webText());
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            if (mWeb != null && mWeb.getTitle() != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
            }
            intent.putExtra(Intent.EXTRA_TEXT, mText != null ? mText : webText());
        }
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
            return;
        }
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }

    private String webText() {
        if (mWeb == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mWeb.getTitle())) {
            sb.append(mWeb.getTitle()).append('\n');
        }
        if (!TextUtils.isEmpty(mWeb.getDescription())) {
            sb.append(mWeb.getDescription()).append('\n');
        }
        if (mWeb.toUrl() != null) {
            sb.append(mWeb.toUrl());
        }
        return sb.toString();
    }
}
