package com.telvavex.hbb.data.mine.requestentity;

/**
 * A baby's details as edited by its parent: which student, name, sex, birthday, the phone of the
 * parent account it belongs to, and its avatar key. photoFileUrl (not sent) is a newly picked local
 * photo, uploaded first to give the avatar key.
 */
public class BabyInfoUpdateParam {

    public transient String photoFileUrl;

    private String student_id;
    private String student_name;
    private String sex;
    private String birthday;
    private String phone;
    private String avatar;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
