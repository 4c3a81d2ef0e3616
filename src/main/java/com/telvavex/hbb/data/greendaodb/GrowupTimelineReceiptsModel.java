package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * A read receipt of a growth timeline moment; the server id (column growup_timeline_receipt_id)
 * is unique.
 */
@Entity
public class GrowupTimelineReceiptsModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long growup_timeline_receipts_model_db_id;
    private long growup_timeline_model_db_id;
    @Index(unique = true)
    @Property(nameInDb = "growup_timeline_receipt_id")
    private String _id;
    private String student_id;
    private String student_name;
    private String student_avatar;
    private String phone;
    private long confirm_time;
    private int status;

    @Generated
    public GrowupTimelineReceiptsModel() {
    }

    public Long getGrowup_timeline_receipts_model_db_id() {
        return this.growup_timeline_receipts_model_db_id;
    }

    public void setGrowup_timeline_receipts_model_db_id(Long growup_timeline_receipts_model_db_id) {
        this.growup_timeline_receipts_model_db_id = growup_timeline_receipts_model_db_id;
    }

    public long getGrowup_timeline_model_db_id() {
        return this.growup_timeline_model_db_id;
    }

    public void setGrowup_timeline_model_db_id(long growup_timeline_model_db_id) {
        this.growup_timeline_model_db_id = growup_timeline_model_db_id;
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
