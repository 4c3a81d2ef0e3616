/*
 * Holds the body of a short-link request: BabyApi.createShortUrl posts it, and the reply's
 * data.url is the short link. Each field is a plain string with a getter and setter, and none has
 * a default. The caller must fill every one, including url_type and isInvitationMain, before
 * posting.
 */
package com.telvavex.hbb.data.baby.requestentity;

/**
 * What an invitation link carries: the child (id, name, avatar, birthday, sex) and the invited member (name, relation, phone). url_type "2" is an invitation; isInvitationMain "0" invites a plain member.
 */
public class InvitationLinkParam {
    /**
     * No default is given, so this stays null until setUrl_type is called.
     */
    private String url_type;
    private String isInvitationMain;
    /**
     * student_id names the child whose family the link joins. The four fields after it describe
     * that same child.
     */
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String birthday;
    private String sex;
    /**
     * From here on, relation, parent_name and phone belong to the invited member.
     */
    private String relation;
    private String parent_name;
    private String phone;

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    public String getIsInvitationMain() {
        return isInvitationMain;
    }

    public void setIsInvitationMain(String isInvitationMain) {
        this.isInvitationMain = isInvitationMain;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
