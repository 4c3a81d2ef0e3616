package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * The top ad list of one school as JSON. school_id is unique, so a later save for the same school
 * replaces the stored list.
 */
@Entity
public class TopAdModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long top_ad_model_db_id;
    @Index(unique = true)
    private String school_id;
    private String jsonData;

    @Generated
    public TopAdModel() {
    }

    public Long getTop_ad_model_db_id() {
        return this.top_ad_model_db_id;
    }

    public void setTop_ad_model_db_id(Long top_ad_model_db_id) {
        this.top_ad_model_db_id = top_ad_model_db_id;
    }

    public String getSchool_id() {
        return this.school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getJsonData() {
        return this.jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

}
