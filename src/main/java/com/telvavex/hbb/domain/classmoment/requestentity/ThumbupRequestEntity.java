/*
 * Serializable request for one like, passed whole to ClassMomentRepo.addMomentThumbup, while
 * delMomentThumbup takes separate id strings instead. Unlike ThumbupEntity it has no thumbup_id or
 * created_at, but adds school_id and class_id.
 */
package com.telvavex.hbb.domain.classmoment.requestentity;

import java.io.Serializable;

/**
 * A like of a class moment by a user.
 */
public class ThumbupRequestEntity implements Serializable {
    /**
     * Only plain setters fill these fields, and nothing here checks that moment_id or user_id is
     * set.
     */
    private String moment_id;
    private String school_id;
    private String class_id;
    private String user_id;
    private String user_display_name;
    /**
     * user_display_name and user_avatar mirror the same-named fields of ThumbupEntity.
     */
    private String user_avatar;

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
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
}
