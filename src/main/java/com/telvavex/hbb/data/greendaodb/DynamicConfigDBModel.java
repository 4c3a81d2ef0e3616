package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * The dynamic configuration of one user as JSON. user_id is unique, so saving again replaces the
 * user's row.
 */
@Entity
public class DynamicConfigDBModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long dynamic_config_db_model_db_id;
    @Index(unique = true)
    private String user_id;
    private String jsonData;

    @Generated
    public DynamicConfigDBModel() {
    }

    public Long getDynamic_config_db_model_db_id() {
        return this.dynamic_config_db_model_db_id;
    }

    public void setDynamic_config_db_model_db_id(Long dynamic_config_db_model_db_id) {
        this.dynamic_config_db_model_db_id = dynamic_config_db_model_db_id;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getJsonData() {
        return this.jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

}
