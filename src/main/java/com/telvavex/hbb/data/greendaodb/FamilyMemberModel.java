package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A family member bound to a child: a parent with the relation to the child; admin marks the
 * managing parent.
 */
@Entity
public class FamilyMemberModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long family_member_model_model_db_id;
    private String correlation_student_id;
    private String parent_id;
    private String parent_name;
    private String parent_phone;
    private String student_phone;
    private String relation;
    private String student_id;
    private String student_name;
    private String parent_avatar;
    private int admin;

    @Generated
    public FamilyMemberModel() {
    }

    public Long getFamily_member_model_model_db_id() {
        return this.family_member_model_model_db_id;
    }

    public void setFamily_member_model_model_db_id(Long family_member_model_model_db_id) {
        this.family_member_model_model_db_id = family_member_model_model_db_id;
    }

    public String getCorrelation_student_id() {
        return this.correlation_student_id;
    }

    public void setCorrelation_student_id(String correlation_student_id) {
        this.correlation_student_id = correlation_student_id;
    }

    public String getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return this.parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_phone() {
        return this.parent_phone;
    }

    public void setParent_phone(String parent_phone) {
        this.parent_phone = parent_phone;
    }

    public String getStudent_phone() {
        return this.student_phone;
    }

    public void setStudent_phone(String student_phone) {
        this.student_phone = student_phone;
    }

    public String getRelation() {
        return this.relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getParent_avatar() {
        return this.parent_avatar;
    }

    public void setParent_avatar(String parent_avatar) {
        this.parent_avatar = parent_avatar;
    }

    public int getAdmin() {
        return this.admin;
    }

    public void setAdmin(int admin) {
        this.admin = admin;
    }

}
