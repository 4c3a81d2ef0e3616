package com.hx.hbb.phone.hbbcommonlibrary.model;

/**
 * One row of a bottom menu: a text resource and the colour resource of that text.
 */
public class BottomMenuItem {

    private final int textResId;
    private final int textColorResId;

    public BottomMenuItem(int textResId, int textColorResId) {
        this.textResId = textResId;
        this.textColorResId = textColorResId;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getTextColorResId() {
        return textColorResId;
    }
}
