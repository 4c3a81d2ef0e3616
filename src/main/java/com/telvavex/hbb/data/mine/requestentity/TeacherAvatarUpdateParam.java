package com.telvavex.hbb.data.mine.requestentity;

/**
 * A new avatar for the teacher: the picked local photo (not sent; it is uploaded first) and the
 * uploaded image's key, which is what the server gets.
 */
public class TeacherAvatarUpdateParam {

    public transient String photoFileUrl;

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
