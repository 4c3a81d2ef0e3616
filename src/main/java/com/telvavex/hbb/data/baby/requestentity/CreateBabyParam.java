package com.telvavex.hbb.data.baby.requestentity;

/**
 * A new child for the logged-in parent: name, sex ("1" boy, "0" girl), birthday, the parent's relation to the child, the avatar (an uploaded picture's name) and the parent's own name and phone. photoFileUrl is the local picture still to upload; the repository uploads it and sends its name as student_avatar.
 */
public class CreateBabyParam {
    private String student_name;
    private String sex;
    private String birthday;
    private String relation;
    private String student_avatar;
    private String parent_name;
    private String phone;

    /** A local picture to upload as the avatar before the child is created; never sent. */
    public String photoFileUrl;

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getStudent_avatar() {
        return student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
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
