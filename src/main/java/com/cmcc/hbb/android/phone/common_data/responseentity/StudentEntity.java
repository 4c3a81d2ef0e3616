/*
 * Holds a parent's child as the server describes it: identity, avatar, family links, class,
 * school, region and enrolment, plus an active flag and two client-only fields. Most fields have
 * getters only; the id, class, avatar, name, gender, birthday, phone and active flag can be
 * changed locally. AuthParentEntity.getActiveEntity picks the child whose active flag is
 * Boolean.TRUE.
 */
package com.cmcc.hbb.android.phone.common_data.responseentity;

import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A child of the logged-in parent, with the class and school it is in. isSelected is the
 * selection state of the baby lists; parentDynamicConfigEntity the feature switches loaded for
 * this child (not sent or stored).
 */
public class StudentEntity implements Serializable {
    private String user_id;
    private String user_display_name;
    private String user_avatar;
    private String avatar_color;
    private String head_photo_url;
    private String gender;
    private String birthday;
    private String phone;
    private String relation;
    private String parent_id;
    /**
     * getParents returns this same list, not a copy, so edits through it change this child.
     */
    private ArrayList<ParentEntity> parents;
    private String invitation_code;
    private String class_id;
    private String class_name;
    private String school_id;
    private String school_name;
    private String province;
    private String city;
    private String status;
    private String grade;
    private String enrolment_year;
    /**
     * Boxed Boolean with three states: null when never given, TRUE or FALSE. Only TRUE counts as
     * active in getActiveEntity, so null and FALSE both mean not active.
     */
    private Boolean active;
    /**
     * Public and not transient, so unlike parentDynamicConfigEntity the selection state survives
     * Java serialization; it starts false.
     */
    public boolean isSelected;
    /**
     * transient keeps it out of Java serialization, so a StudentEntity rebuilt from a serialized
     * stream or extra has this field null.
     */
    public transient ParentsDynamicConfigEntity parentDynamicConfigEntity;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_display_name() {
        return user_display_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getAvatar_color() {
        return avatar_color;
    }

    public String getHead_photo_url() {
        return head_photo_url;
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

    public String getRelation() {
        return relation;
    }

    public String getParent_id() {
        return parent_id;
    }

    public ArrayList<ParentEntity> getParents() {
        return parents;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStatus() {
        return status;
    }

    public String getGrade() {
        return grade;
    }

    public String getEnrolment_year() {
        return enrolment_year;
    }

    public Boolean getActive() {
        return active;
    }

    /**
     * Takes a primitive, so once set the flag is never null again. Setting one child true does not
     * clear it on siblings; if several are TRUE, getActiveEntity returns the first in list order.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUser_display_name(String user_display_name) {
        this.user_display_name = user_display_name;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
