/*
 * Holds the subject of a NewestResponse, which CommendEntity wraps with type 0. The topic links to
 * its session, and the session links to the hosting NewestExpertEntity. Each type in that chain is
 * Serializable, so the whole chain can go through Java serialization.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * The newest parenting topic: title, description, page and its session.
 */
public class NewestEntity implements Serializable {
    private String title;
    private String desc;
    private String url;
    private NewestSessionEntity session;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public NewestSessionEntity getSession() {
        return session;
    }

    public void setSession(NewestSessionEntity session) {
        this.session = session;
    }
}
