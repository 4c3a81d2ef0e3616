/*
 * Response base that adds a record id and a creation timestamp to the fields inherited from
 * BaseResponse, exposed through plain getters and setters for JSON parsing to fill.
 */
package com.telvavex.hbb.data.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * 通用基本response，每个请求都带的字段
 */
public class CommonResponse extends BaseResponse {
    private String _id;
    private long created_at; //时间戳

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
