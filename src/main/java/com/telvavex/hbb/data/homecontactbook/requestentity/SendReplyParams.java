package com.telvavex.hbb.data.homecontactbook.requestentity;

/**
 * The parent's answer to a contact card: the card's _id and date, the text, who answers (the
 * child's name and avatar) and the teacher the answer goes to.
 */
public class SendReplyParams {
    private String _id;
    private String content;
    private String user_name;
    private String user_avatar;
    private String teacher_id;
    private String date;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
