package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * A read receipt of a class moment (notification); class_group_model_db_id is the local key of the
 * owning ClassGroupModel, which lists its receipts by confirm_time, newest first.
 */
@Entity
public class ReceiptsModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long receipts_model_db_id;
    /**
     * Local key of the owning ClassGroupModel row.
     */
    private long class_group_model_db_id;
    /**
     * The server id, stored in the column "receipt_id"; unique.
     */
    @Index(unique = true)
    @Property(nameInDb = "receipt_id")
    private String _id;
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String phone;
    private long confirm_time;
    private int status;

    @Generated
    public ReceiptsModel() {
    }

    public Long getReceipts_model_db_id() {
        return this.receipts_model_db_id;
    }

    public void setReceipts_model_db_id(Long receipts_model_db_id) {
        this.receipts_model_db_id = receipts_model_db_id;
    }

    public long getClass_group_model_db_id() {
        return this.class_group_model_db_id;
    }

    public void setClass_group_model_db_id(long class_group_model_db_id) {
        this.class_group_model_db_id = class_group_model_db_id;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getConfirm_time() {
        return this.confirm_time;
    }

    public void setConfirm_time(long confirm_time) {
        this.confirm_time = confirm_time;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
