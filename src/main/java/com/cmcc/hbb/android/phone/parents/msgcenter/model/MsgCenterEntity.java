package com.cmcc.hbb.android.phone.parents.msgcenter.model;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * One row of a message-centre list: the push message's fields, plus the row's look (its icon, its
 * title and the text shown while it has no content) given by the list that builds it.
 */
public class MsgCenterEntity {

    /** Which message-centre group the row belongs to (the list's own number). */
    public int type;
    @DrawableRes
    public int iconResId;
    @StringRes
    public int titleResId;
    @StringRes
    public int emptyContentResId;

    public int service_type;
    public int operate_type;
    public String item_id;
    public String operator_id;
    public String operator_name;
    public String operator_content;
    public String class_name;
    /** Milliseconds. */
    public long operated_at;
    public String url;
    public boolean is_readed;

    public MsgCenterEntity(int type, @DrawableRes int iconResId, @StringRes int titleResId,
                           @StringRes int emptyContentResId) {
        this.type = type;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.emptyContentResId = emptyContentResId;
    }
}
