/*
 * Holds one comment as plain fields: the comment's ids, its text, the creator's id, name and
 * avatar, a creation time kept as a long, and the user it replies to. Values go in through setters
 * and come out through getters. The avatar setter is the only one that changes its input: it
 * stores the result of FileUrlUtils.getImageUrlWithDomain rather than the raw string. toString
 * prints every field in one line.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;

public class CommentsEntity {
    /**
     * A primitive long, so it reads 0 until setNativeTempId is called; it is not among the
     * server-named fields below.
     */
    private long nativeTempId;
    private String comment_id;
    private String content;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    /**
     * Also a primitive long that stays 0 if never set; no unit or conversion is applied here.
     */
    private long created_at;
    private String reply_to_user_id;
    private String reply_to_user_name;


    public long getNativeTempId() {
        return nativeTempId;
    }

    public void setNativeTempId(long nativeTempId) {
        this.nativeTempId = nativeTempId;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public void setCreator_avatar(String creator_avatar) {
        // The converted URL is what gets stored, so getCreator_avatar returns the converted form,
        // not what was passed in. Passing an already converted value sends it through the
        // conversion a second time.
        this.creator_avatar = FileUrlUtils.getImageUrlWithDomain(creator_avatar);
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setReply_to_user_id(String reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public void setReply_to_user_name(String reply_to_user_name) {
        this.reply_to_user_name = reply_to_user_name;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getReply_to_user_id() {
        return reply_to_user_id;
    }

    public String getReply_to_user_name() {
        return reply_to_user_name;
    }


    @Override
    public String toString() {
        // A null String field prints as 'null' inside quotes, so it looks the same as the text
        // "null"; the two long fields print without quotes.
        return "CommentsEntity{" +
                "nativeTempId=" + nativeTempId +
                ", comment_id='" + comment_id + '\'' +
                ", content='" + content + '\'' +
                ", creator_id='" + creator_id + '\'' +
                ", creator_display_name='" + creator_display_name + '\'' +
                ", creator_avatar='" + creator_avatar + '\'' +
                ", created_at=" + created_at +
                ", reply_to_user_id='" + reply_to_user_id + '\'' +
                ", reply_to_user_name='" + reply_to_user_name + '\'' +
                '}';
    }
}
