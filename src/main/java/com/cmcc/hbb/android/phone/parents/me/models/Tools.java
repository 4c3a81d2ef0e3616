package com.cmcc.hbb.android.phone.parents.me.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One tool of the "me" grid: its icon, its label, its order id (what a tap reports, see
 * MyHbbFragment) and whether it shows the new-message badge.
 */
public class Tools {

    @DrawableRes
    private final int imgResId;
    @StringRes
    private final int textResId;
    private final int order;
    private boolean hasNewMessage;

    public Tools(@DrawableRes int imgResId, @StringRes int textResId, int order) {
        this.imgResId = imgResId;
        this.textResId = textResId;
        this.order = order;
    }

    public int getImgResId() {
        return imgResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getOrder() {
        return order;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }
}
