package com.telvavex.hbb.data.greendaodb;

import com.telvavex.hbb.data.main.entity.FamilyActivityCourseEntity;
import com.telvavex.hbb.data.main.modelconvert.FamilyActivityCourseStringConvert;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A family activity of the class (home feed type 7), parsed from the feed JSON and cached in
 * FAMILY_ACTIVITY_MODEL. An H5 activity (type 2) opens its first course's page; the others open
 * the activity's details.
 */
@Entity
public class FamilyActivityModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long family_activity_model_db_id;
    private String school_id;
    private String school_name;
    /**
     * 2 for an H5 activity.
     */
    private int type;
    private String class_id;
    private String class_name;
    private String content;
    /**
     * Stored as one JSON TEXT column through FamilyActivityCourseStringConvert. A null list is
     * stored as NULL and reads back as null.
     */
    @Convert(converter = FamilyActivityCourseStringConvert.class, columnType = String.class)
    private List<FamilyActivityCourseEntity> courses;
    private String status;

    @Generated
    public FamilyActivityModel() {
    }

    public Long getFamily_activity_model_db_id() {
        return this.family_activity_model_db_id;
    }

    public void setFamily_activity_model_db_id(Long family_activity_model_db_id) {
        this.family_activity_model_db_id = family_activity_model_db_id;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return this.school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClass_id() {
        return this.class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return this.class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FamilyActivityCourseEntity> getCourses() {
        return this.courses;
    }

    public void setCourses(List<FamilyActivityCourseEntity> courses) {
        this.courses = courses;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
