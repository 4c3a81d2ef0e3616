package com.telvavex.hbb.data.mailfeedback.model;

/**
 * A letter as the server sends it: who wrote it (unless is_anonymous is "1"), their class, when
 * (created_at, ms) and what.
 */
public class MailFeedbackModel {
    private String creator_avatar;
    private String creator_display_name;
    private String class_name;
    private long created_at;
    private String content;
    private String is_anonymous;

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getIs_anonymous() {
        return is_anonymous;
    }
}
