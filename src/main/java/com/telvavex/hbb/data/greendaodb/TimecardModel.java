package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * An attendance card bound by the user; the card number is unique.
 */
@Entity
public class TimecardModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long timecard_model_db_id;
    private String school_id;
    private String user_id;
    @Unique
    private String cardNo;
    private String title;
    private int cardStatus;

    @Generated
    public TimecardModel() {
    }

    public Long getTimecard_model_db_id() {
        return this.timecard_model_db_id;
    }

    public void setTimecard_model_db_id(Long timecard_model_db_id) {
        this.timecard_model_db_id = timecard_model_db_id;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCardStatus() {
        return this.cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

}
