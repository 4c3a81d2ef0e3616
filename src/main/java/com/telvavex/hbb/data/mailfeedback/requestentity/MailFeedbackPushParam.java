/*
 * Request body for a new letter, built only through setters. Only content and is_anonymous can be
 * read back; the account, class and school fields have setters but no getters.
 */
package com.telvavex.hbb.data.mailfeedback.requestentity;

/**
 * A new letter: its content and whether it is anonymous ("1"), with the sender's account, class
 * and school (filled in by MailFeedbackApiClient).
 */
public class MailFeedbackPushParam {
    private String content;
    private String is_anonymous;
    /**
     * The access token travels in the body next to the letter itself, so printing this object
     * whole exposes it.
     */
    private String access_token;
    private String class_id;
    /**
     * current_user_id and user_id are set by separate calls, and nothing here ties their values
     * together.
     */
    private String current_user_id;
    private String school_id;
    private String user_avatar;
    private String user_display_name;
    private String user_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
