package com.telvavex.hbb.data.main.responseentity;

import java.io.Serializable;

/**
 * One item of the home feed: the aggregation row (ids, business type, time) and, in dataObj, the business record it points to (ClassGroupEntity for moments and notices, or the greenDAO model of attendance, temperature, family activity, behaviour record or URL item).
 */
public class HomeAggregationEntity implements Serializable {
    private String _id;
    private String business_id;
    private int business_type;
    private long created_at;
    private String student_id;
    private String class_id;
    private int data_index;
    private Object dataObj;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getData_index() {
        return data_index;
    }

    public void setData_index(int data_index) {
        this.data_index = data_index;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
