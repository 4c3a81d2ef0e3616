/*
 * A teacher's id, name, avatar, phone and class, parsed from the cached contact-book JSON; only
 * the avatar and namePinYin can be changed afterwards.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * A teacher of the school (contact book, rewards, chats). namePinYin is the sort key the
 * lists compute from the name.
 */
public class TeacherEntity implements Serializable {
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String phone;
    private String class_id;
    private String class_name;
    /**
     * Public and also settable; nothing here derives it from user_display_name, so it stays null
     * until a caller fills it.
     */
    public String namePinYin;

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
     * TeacherDBHelper replaces the avatar with the result of FileUrlUtils.getImageUrlWithDomain on
     * every read from the cache.
     */
    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getNamePinYin() {
        return namePinYin;
    }

    public void setNamePinYin(String namePinYin) {
        this.namePinYin = namePinYin;
    }
}
