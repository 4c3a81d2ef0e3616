/*
 * Describes one module in the home page's top row: a sign, an icon, a title resource and a
 * navigation path. The NAV_ constants define five sign values, 1 to 5.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * 主页顶部模块
 */
public class HomeTopNavEntity {

    public static final int NAV_SHELL_AWARD          = 1;
    public static final int NAV_ENTER_CLASS          = 2;
    public static final int NAV_REQUEST_FOR_ABSENCE  = 3;
    public static final int NAV_VIDEO_MONITOR        = 4;
    public static final int NAV_GROW_ARCHIVES        = 5;

    public int sign;
    @DrawableRes
    public int imgResId;
    @StringRes
    public int navTitleResId;
    public String navPath;

    /**
     * The entrancePath argument is stored as navPath without change.
     */
    public HomeTopNavEntity(int sign, @DrawableRes int imgResId, @StringRes int navTitleResId, String entrancePath) {
        this.sign = sign;
        this.imgResId = imgResId;
        this.navTitleResId = navTitleResId;
        this.navPath = entrancePath;
    }

}
