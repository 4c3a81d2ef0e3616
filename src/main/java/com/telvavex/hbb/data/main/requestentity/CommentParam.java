/*
 * Plain request body for HomeListApi.addClassGroupComment. It has no constructor with arguments
 * and no checks, so the caller sets each field and any field left unset stays null.
 */
package com.telvavex.hbb.data.main.requestentity;

/**
 * A comment on a moment, optionally a reply to another user's comment.
 */
public class CommentParam {
    /**
     * The field names match the snake_case keys the API uses elsewhere, so renaming a field would
     * change the key that is sent.
     */
    private String moment_id;
    private String content;
    /**
     * reply_to_user_id and reply_to_user_name stay null for a comment on the moment itself; set
     * both together when answering another user's comment, so the name matches the id.
     */
    private String reply_to_user_id;
    private String reply_to_user_name;
    private String user_display_name;
    private String user_avatar;
    /**
     * The parent_* fields and relation come in addition to the user_* fields above and mirror the
     * same group in ThumbupsParam, so both bodies should be filled the same way.
     */
    private String parent_id;
    private String parent_name;
    private String parent_avatar;
    private String relation;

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
