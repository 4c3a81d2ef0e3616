/*
 * A single comment under a class moment, as held in MomentEntity's comments list. It is a
 * Serializable bean holding the moment it belongs to, its text, its author and, when it answers
 * someone, the replied-to user, with plain getters and setters and no checks.
 */
package com.telvavex.hbb.domain.classmoment.models;

import java.io.Serializable;

/**
 * A comment of a class moment.
 */
public class CommentEntity implements Serializable {
    /**
     * Both ids are plain strings with no validation, and nothing here confirms that moment_id
     * matches the moment whose list holds this comment.
     */
    private String _id;
    private String moment_id;
    private String content;
    /**
     * The reply target's id and name are stored separately, so keeping them in step is up to
     * whoever sets them.
     */
    private String reply_to_user_id;
    private String reply_to_user_name;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private long created_at;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getReply_to_user_name() {
        return reply_to_user_name;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
