/*
 * Holds the innermost object of the newest-topic reply, reached as subject.session.expert. name,
 * title and avatar are plain strings, and this title belongs to the expert, not to the topic or
 * the session.
 */
package com.telvavex.hbb.data.baby.responseentity;

import java.io.Serializable;

/**
 * The expert who hosts a parenting topic session.
 */
public class NewestExpertEntity implements Serializable {
    private String name;
    private String title;
    private String avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
