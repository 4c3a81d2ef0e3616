// Stand-in for the Umeng social share SDK (not served): how the share board looks.
package com.umeng.socialize.shareboard;

/**
 * Chained setters store how the share board looks: its indicator, title and cancel button and
 * their texts; getters give back every setting except the indicator flag.
 */
public class ShareBoardConfig {
    private boolean mIndicatorVisible = true;
    private boolean mTitleVisible = true;
    private boolean mCancelVisible = true;
    private String mTitleText = "选择要分享到的平台";
    private String mCancelText = "取消";

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        mIndicatorVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        mTitleVisible = visible;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        mCancelVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleText(String text) {
        mTitleText = text;
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        mCancelText = text;
        return this;
    }

    public boolean isTitleVisible() {
        return mTitleVisible;
    }

    public boolean isCancelButtonVisible() {
        return mCancelVisible;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getCancelButtonText() {
        return mCancelText;
    }
}
