package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.util.List;

/**
 * The logged-in parent with the children (students) bound to the account. The active child
 * is the one whose active flag is set (see UrlConstants.setParentChildActiveInfo).
 */
public class AuthParentEntity extends ParentEntity {
    private String parent_id;
    private String parent_display_name;
    private String phone;
    private String avatar;
    private String gender;
    private String birthday;
    private String address;
    private List<StudentEntity> students;

    public String getParent_id() {
        return parent_id;
    }

    public String getParent_display_name() {
        return parent_display_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public List<StudentEntity> getStudents() {
        return students;
    }

    /** The child whose active flag is set, or null when none is. */
    public StudentEntity getActiveEntity() {
        if (students != null) {
            for (StudentEntity student : students) {
                if (Boolean.TRUE.equals(student.getActive())) {
                    return student;
                }
            }
        }
        return null;
    }

    public void setParent_display_name(String parent_display_name) {
        this.parent_display_name = parent_display_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
