/*
 * Body for HomeListApi.thumbups. The constructor fixes only the moment, and every other field
 * stays null until its setter is called, so the caller must fill in the user, place and parent
 * before sending.
 */
package com.telvavex.hbb.data.main.requestentity;

/**
 * A like of a moment by the current user (the parent liking for the active child).
 */
public class ThumbupsParam {
    private String moment_id;
    /**
     * The user_* fields, class_id and school_id say who likes and where; unlike SearchParam and
     * AdParam, this class does not take them from GlobalConstants.
     */
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String class_id;
    private String school_id;
    /**
     * parent_id, parent_name, parent_avatar and relation mirror the same fields of CommentParam.
     */
    private String parent_id;
    private String parent_name;
    private String parent_avatar;
    private String relation;

    /**
     * Only moment_id is set at construction, and nothing checks it for null or empty.
     */
    public ThumbupsParam(String moment_id) {
        this.moment_id = moment_id;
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

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_avatar() {
        return parent_avatar;
    }

    public void setParent_avatar(String parent_avatar) {
        this.parent_avatar = parent_avatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
