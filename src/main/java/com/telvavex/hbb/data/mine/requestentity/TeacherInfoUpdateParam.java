/*
 * Plain mutable holder for a teacher profile update: each of its three string fields has a getter
 * and a setter, and nothing is checked, so null or empty values pass through unchanged.
 */
package com.telvavex.hbb.data.mine.requestentity;

/**
 * The teacher's own details: name, gender and birthday.
 */
public class TeacherInfoUpdateParam {

    private String user_name;
    private String gender;
    private String birthday;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
