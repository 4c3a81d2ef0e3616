package com.telvavex.hbb.data.mine.requestentity;

/**
 * The parent's own details as edited on the info screen: name, sex ("1" male, "0" female) and
 * birthday.
 */
public class ParentInfoUpdateParam {

    private String parent_name;
    private String sex;
    private String birthday;

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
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
}
