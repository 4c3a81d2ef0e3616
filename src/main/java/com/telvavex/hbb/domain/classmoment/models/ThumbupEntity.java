/*
 * Serializable holder of one like as stored, with its own id (thumbup_id) and time (created_at),
 * set and read through plain accessors with no checks.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.io.Serializable;
import java.util.Date;

/**
 * A like of a class moment.
 */
public class ThumbupEntity implements Serializable {
    private String thumbup_id;
    private String moment_id;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * Kept as a java.util.Date, where PushMessageEntity keeps its time as a long in milliseconds.
     */
    private Date created_at;

    public String getThumbup_id() {
        return thumbup_id;
    }

    public void setThumbup_id(String thumbup_id) {
        this.thumbup_id = thumbup_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public Date getCreated_at() {
        // Returns the stored Date itself, not a copy, so calling setTime on the result changes
        // this entity too.
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }
}
