package com.cmcc.hbb.android.phone.parents.main.model;

import android.support.annotation.DrawableRes;

/**
 * A search category: the class moment label type it searches ("1" exciting moments, "2"
 * notifications, "3" course plans, "4" weekly cookbooks) and its name and icon.
 */
public class SearchCategoryModel {

    public String label_type;
    public String text;
    @DrawableRes
    public int imgResId;

    public SearchCategoryModel(String label_type, String text, @DrawableRes int imgResId) {
        this.label_type = label_type;
        this.text = text;
        this.imgResId = imgResId;
    }
}
