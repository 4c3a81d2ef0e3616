/*
 * Holds the logged-in teacher's profile, school and the ClassEntity list of classes. Only the
 * avatar, name, gender and birthday have setters; the other fields have getters only.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in teacher with the classes the teacher works in.
 */
public class AuthTeacherEntity implements Serializable {
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String avatar_color;
    private String user_type;
    private String gender;
    private String birthday;
    private String phone;
    private String school_id;
    private String school_name;
    /**
     * getClasses returns this same list, not a copy, so changes made through it change this
     * entity; it is null when never filled.
     */
    private List<ClassEntity> classes;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    /**
     * The avatar is the only part of the photo data that can be replaced, for example with a full
     * URL in place of the value the server gave.
     */
    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public List<ClassEntity> getClasses() {
        return classes;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
