package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * Cached class statistics: the whole statistics entity as JSON, one row for each school and class
 * pair (unique index on both columns), so insertOrReplace replaces the earlier copy.
 */
@Entity(indexes = {@Index(value = "school_id,class_id", unique = true)})
public class ClassStatisticsModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long class_statistics_model_db_id;
    private String school_id;
    private String class_id;
    private String jsonData;

    @Generated
    public ClassStatisticsModel() {
    }

    public Long getClass_statistics_model_db_id() {
        return this.class_statistics_model_db_id;
    }

    public void setClass_statistics_model_db_id(Long class_statistics_model_db_id) {
        this.class_statistics_model_db_id = class_statistics_model_db_id;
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

    public String getJsonData() {
        return this.jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

}
