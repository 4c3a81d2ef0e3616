package com.cmcc.hbb.android.phone.parents.settings.model;

/**
 * One row of the settings list: its title, an optional subtitle and value (shown on the right),
 * and its code (what a tap reports, see SettingActivity).
 */
public class SettingModel {

    private final String title;
    private final String subtitle;
    private String value;
    private final int code;

    public SettingModel(String title, int code) {
        this(title, null, null, code);
    }

    public SettingModel(String title, String value, int code) {
        this(title, null, value, code);
    }

    public SettingModel(String title, String subtitle, String value, int code) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCode() {
        return code;
    }
}
