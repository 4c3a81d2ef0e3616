package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A temperature taken of the child (home feed type 8), parsed from the feed JSON and cached in
 * TEMPERATURE_MODEL.
 */
@Entity
public class TemperatureModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long temperature_model_db_id;
    private String school_id;
    private String class_id;
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String time;
    /**
     * The reading as text, e.g. "36.5".
     */
    private String temperature;
    private long created_at;

    @Generated
    public TemperatureModel() {
    }

    public Long getTemperature_model_db_id() {
        return this.temperature_model_db_id;
    }

    public void setTemperature_model_db_id(Long temperature_model_db_id) {
        this.temperature_model_db_id = temperature_model_db_id;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return this.class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getStudent_id() {
        return this.student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return this.student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_avatar() {
        return this.student_avatar;
    }

    public void setStudent_avatar(String student_avatar) {
        this.student_avatar = student_avatar;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

}
