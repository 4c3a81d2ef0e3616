/*
 * Holds one top banner ad as Gson maps it from the ad reply, with plain getters and setters. Each
 * field is a string named exactly as its JSON key; an absent key leaves the field null.
 */
package com.telvavex.hbb.data.main.responseentity;

import java.io.Serializable;

/**
 * A top banner ad: its picture, the page a tap opens (trigger_url) and its link.
 */
public class TopAdEntity implements Serializable {
    private String _id;
    private String img_url;
    private String trigger_url;
    private String link_url;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getTrigger_url() {
        return trigger_url;
    }

    public void setTrigger_url(String trigger_url) {
        this.trigger_url = trigger_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
