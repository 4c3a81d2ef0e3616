/*
 * The safe-car list reply: the status fields inherited from BaseResponse plus data, one
 * GetSafeCarEntity per child.
 */
package com.telvavex.hbb.data.attendance.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class GetSafeCarResponse extends BaseResponse {
    private List<GetSafeCarEntity> data;

    public List<GetSafeCarEntity> getData() {
        return data;
    }

    public void setData(List<GetSafeCarEntity> data) {
        this.data = data;
    }
}
