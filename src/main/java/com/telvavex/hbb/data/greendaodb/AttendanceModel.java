package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One pick-up or drop-off record of a child (home feed type 6), parsed from the feed JSON and
 * cached in ATTENDANCE_MODEL. attendance_id, the server id, is unique among the cached rows.
 */
@Entity
public class AttendanceModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long attendance_model_db_id;
    @Index(unique = true)
    private String attendance_id;
    private String school_id;
    private String school_name;
    private String class_id;
    private String class_name;
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String attendance_day;
    private String attendance_time;
    /**
     * 1 arriving at school, 2 leaving school.
     */
    private int attendance_type;
    private long created_at;
    /**
     * 0 for a card entered afterwards (补卡); any other value for a card clocked at the gate.
     */
    private int sign_in_form;
    private String temperature;

    @Generated
    public AttendanceModel() {
    }

    public Long getAttendance_model_db_id() {
        return this.attendance_model_db_id;
    }

    public void setAttendance_model_db_id(Long attendance_model_db_id) {
        this.attendance_model_db_id = attendance_model_db_id;
    }

    public String getAttendance_id() {
        return this.attendance_id;
    }

    public void setAttendance_id(String attendance_id) {
        this.attendance_id = attendance_id;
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

    public String getAttendance_day() {
        return this.attendance_day;
    }

    public void setAttendance_day(String attendance_day) {
        this.attendance_day = attendance_day;
    }

    public String getAttendance_time() {
        return this.attendance_time;
    }

    public void setAttendance_time(String attendance_time) {
        this.attendance_time = attendance_time;
    }

    public int getAttendance_type() {
        return this.attendance_type;
    }

    public void setAttendance_type(int attendance_type) {
        this.attendance_type = attendance_type;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getSign_in_form() {
        return this.sign_in_form;
    }

    public void setSign_in_form(int sign_in_form) {
        this.sign_in_form = sign_in_form;
    }

    public String getTemperature() {
        return this.temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

}
