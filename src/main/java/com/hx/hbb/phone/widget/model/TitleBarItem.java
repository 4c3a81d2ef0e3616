package com.hx.hbb.phone.widget.model;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One item of a title bar: an icon or a text, with an optional view id and text colour.
 * The id becomes the id of the view built for the item, so callers can find it with
 * findViewById and tell its clicks apart; 0 (View.NO_ID) leaves the bar's own id.
 */
public class TitleBarItem {

    private int id = View.NO_ID;
    private Drawable drawable;
    private String text;
    /** A colour or colour-selector resource for the text; 0 keeps the bar's colour. */
    private int textColorRes;

    public TitleBarItem(Drawable drawable) {
        this.drawable = drawable;
    }

    public TitleBarItem(int id, Drawable drawable) {
        this.id = id;
        this.drawable = drawable;
    }

    public TitleBarItem(String text) {
        this.text = text;
    }

    public TitleBarItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public TitleBarItem(String text, int textColorRes) {
        this.text = text;
        this.textColorRes = textColorRes;
    }

    public TitleBarItem(int id, String text, int textColorRes) {
        this.id = id;
        this.text = text;
        this.textColorRes = textColorRes;
    }

    public int getId() {
        return id;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    /** An item with a drawable is shown as an icon, otherwise as a text. */
    public boolean isIcon() {
        return drawable != null;
    }
}
