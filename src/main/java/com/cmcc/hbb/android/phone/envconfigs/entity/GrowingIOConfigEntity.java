/*
 * Holds the two strings of the "growingio_config" group, filled by Gson under their own field
 * names; either stays null when its key is absent.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

/**
 * The "growingio_config" group.
 */
public class GrowingIOConfigEntity {

    private String growingio_id;
    private String growingio_urlscheme;

    public String getGrowingio_id() {
        return growingio_id;
    }

    public void setGrowingio_id(String growingio_id) {
        this.growingio_id = growingio_id;
    }

    public String getGrowingio_urlscheme() {
        return growingio_urlscheme;
    }

    public void setGrowingio_urlscheme(String growingio_urlscheme) {
        this.growingio_urlscheme = growingio_urlscheme;
    }
}
