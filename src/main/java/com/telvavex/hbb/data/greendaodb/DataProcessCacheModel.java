package com.telvavex.hbb.data.greendaodb;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A piece of work kept until it is sent, such as a moment waiting for upload: json_data holds the
 * request, failed_count how often sending failed (-1 while a resend runs).
 */
@Entity
public class DataProcessCacheModel {

    /**
     * Local row key, null until the first insert; the DAO then writes the new row id back here.
     */
    @Id(autoincrement = true)
    private Long data_process_cache_model_db_id;
    private int category_type;
    private int operation_type;
    private String json_data;
    private int failed_count;
    private long create_at;
    private String unique_id;

    @Generated
    public DataProcessCacheModel() {
    }

    public Long getData_process_cache_model_db_id() {
        return this.data_process_cache_model_db_id;
    }

    public void setData_process_cache_model_db_id(Long data_process_cache_model_db_id) {
        this.data_process_cache_model_db_id = data_process_cache_model_db_id;
    }

    public int getCategory_type() {
        return this.category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public int getOperation_type() {
        return this.operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public String getJson_data() {
        return this.json_data;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }

    public int getFailed_count() {
        return this.failed_count;
    }

    public void setFailed_count(int failed_count) {
        this.failed_count = failed_count;
    }

    public long getCreate_at() {
        return this.create_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public String getUnique_id() {
        return this.unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

}
