/*
 * One member of a parent's family group as returned by the group chat endpoint, with identity,
 * contact, birthday, avatar and relation fields, all held as strings. It implements Parcelable so
 * instances can be passed between Android components. writeToParcel and the Parcel constructor
 * handle the same eight fields in the same order, and CREATOR links them for the platform.
 */
package com.telvavex.hbb.data.im.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Des: 家长端查看家庭组的学生数据
 */
public class ClassStudentsEntity implements Parcelable {

    /**
     * 群会话id
     */
    private String user_id;

    /**
     * Carried through parceling like the other fields and exposed through public accessors.
     */
    private String parent_id;
    /**
     * 用户手机号
     */
    private String phone;
    /**
     * 用户姓名
     */
    private String user_display_name;
    /**
     * 生日
     */
    private String birthday;
    /**
     * 头像颜色
     */
    private String avatar_color;
    /**
     * 用户头像
     */
    private String user_avatar;
    /**
     * 与当前用户的关系
     */
    private String relation;

    /**
     * The accessors for user_id are private, so code outside this class cannot read or set it
     * directly, though the value is still written to and read from parcels.
     */
    private String getUser_id() {
        return user_id;
    }

    private void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public void setAvatar_color(String avatar_color) {
        this.avatar_color = avatar_color;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Returning 0 means the parcel carries no file descriptors, only plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor must read back identically;
     * adding or reordering a field on one side but not the other shifts every later value into the
     * wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.phone);
        dest.writeString(this.user_display_name);
        dest.writeString(this.birthday);
        dest.writeString(this.avatar_color);
        dest.writeString(this.user_avatar);
        dest.writeString(this.relation);
    }

    /**
     * Creates an entity with every field null.
     */
    public ClassStudentsEntity() {
    }

    /**
     * Reads the eight strings back in the exact order writeToParcel wrote them.
     */
    protected ClassStudentsEntity(Parcel in) {
        this.user_id = in.readString();
        this.parent_id = in.readString();
        this.phone = in.readString();
        this.user_display_name = in.readString();
        this.birthday = in.readString();
        this.avatar_color = in.readString();
        this.user_avatar = in.readString();
        this.relation = in.readString();
    }

    /**
     * Parcelable needs this static field to rebuild instances from a parcel.
     */
    public static final Creator<ClassStudentsEntity> CREATOR = new Creator<ClassStudentsEntity>() {
        @Override
        public ClassStudentsEntity createFromParcel(Parcel source) {
            return new ClassStudentsEntity(source);
        }

        @Override
        public ClassStudentsEntity[] newArray(int size) {
            // Returns an array of the requested size with all slots null.
            return new ClassStudentsEntity[size];
        }
    };
}
