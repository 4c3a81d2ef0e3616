/*
 * Maps one element of the data list in a class group reply. The envelope fields sit beside
 * business_data, which holds the moment itself as a ClassGroupEntity. The class is Serializable,
 * so Java serialization of an instance also needs ClassGroupEntity to be Serializable at run time,
 * or it fails.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import java.io.Serializable;

/**
 * One item of the class group list, in the envelope of the feed: its business id and type and the moment itself.
 */
public class ClassClassGroupDataEntity implements Serializable {
    private String _id;
    private String business_id;
    /**
     * No constants for business_type are defined here, and business_data is read as a
     * ClassGroupEntity whatever this value is.
     */
    private int business_type;
    private long created_at;
    private ClassGroupEntity business_data;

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

    public ClassGroupEntity getBusiness_data() {
        return business_data;
    }

    public void setBusiness_data(ClassGroupEntity business_data) {
        this.business_data = business_data;
    }
}
