/*
 * Holds one record: its id, behaviour type, student id, the author's id, name and avatar, a date
 * and a time kept as separate strings, the text, and a list of CommentsEntity. Every setter stores
 * its argument unchanged and every getter returns it. Unlike CommentsEntity, the avatar URL is not
 * passed through any domain conversion. The comment list is kept by reference, and toString prints
 * the whole record, including each nested comment.
 */
package com.telvavex.hbb.data.homecontact.responseentity;

import java.util.List;

public class FamilyContactRecordEntity {
    private String _id;
    private String behaviour_type;
    private String student_id;
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    /**
     * Date and time stay as two unparsed strings, so any ordering or formatting is left to
     * callers.
     */
    private String created_date;
    private String created_time;
    private String content;
    /**
     * Null until setComments is called, so getComments can return null as well as an empty list.
     */
    private List<CommentsEntity> comments;


    public void set_id(String _id) {
        this._id = _id;
    }

    public void setBehaviour_type(String behaviour_type) {
        this.behaviour_type = behaviour_type;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setUser_avatar(String user_avatar) {
        // Stored as given, with no FileUrlUtils call, unlike CommentsEntity.setCreator_avatar.
        this.user_avatar = user_avatar;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getComments and
     * toString.
     */
    public void setComments(List<CommentsEntity> comments) {
        this.comments = comments;
    }


    public String get_id() {
        return _id;
    }

    public String getBehaviour_type() {
        return behaviour_type;
    }

    public String getStudent_id() {
        return student_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getContent() {
        return content;
    }

    public List<CommentsEntity> getComments() {
        return comments;
    }

    @Override
    public String toString() {
        // The comments part uses List.toString, which calls CommentsEntity.toString on each
        // element; a null list prints as null.
        return "FamilyContactRecordEntity{" +
                "_id='" + _id + '\'' +
                ", behaviour_type='" + behaviour_type + '\'' +
                ", student_id='" + student_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_display_name='" + user_display_name + '\'' +
                ", user_avatar='" + user_avatar + '\'' +
                ", created_date='" + created_date + '\'' +
                ", created_time='" + created_time + '\'' +
                ", content='" + content + '\'' +
                ", comments=" + comments +
                '}';
    }
}
