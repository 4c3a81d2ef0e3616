package com.telvavex.hbb.android.common.widget.tabbar.model;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One tab of a TabBarItemGroup: its id (its page index), icon, title and title colour. Icon and
 * colour are usually selectors, so the selected tab looks different.
 */
public class TabBarItem {

    public final int tagId;
    @DrawableRes
    public final int iconRes;
    @StringRes
    public final int titleRes;
    @ColorRes
    public final int textColorRes;

    public TabBarItem(int tagId, @DrawableRes int iconRes, @StringRes int titleRes, @ColorRes int textColorRes) {
        this.tagId = tagId;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.textColorRes = textColorRes;
    }
}
