package com.cmcc.hbb.android.phone.data.integral.common.model;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralTaskDataEntity;

/**
 * The last task data the server sent for a user: _id is the user id, data the whole
 * IntegralTaskDataEntity, stored as JSON by IntegralTaskStringConvert. Table INTEGRAL_TASK_MODEL
 * (IntegralTaskModelDao).
 */
public class IntegralTaskModel {
    private String _id;
    private IntegralTaskDataEntity data;

    public IntegralTaskModel() {
    }

    public IntegralTaskModel(String _id, IntegralTaskDataEntity data) {
        this._id = _id;
        this.data = data;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public IntegralTaskDataEntity getData() {
        return data;
    }

    public void setData(IntegralTaskDataEntity data) {
        this.data = data;
    }
}
