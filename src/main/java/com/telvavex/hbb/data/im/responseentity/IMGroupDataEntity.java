/*
 * Group chat reply: shared base response fields plus the list of group students read by the
 * repository.
 */
package com.telvavex.hbb.data.im.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class IMGroupDataEntity extends BaseResponse {
    /**
     * Package-private field, so classes in this package can read it without the getter.
     */
    List<ClassStudentsEntity> data;

    public List<ClassStudentsEntity> getData() {
        return data;
    }

    public void setData(List<ClassStudentsEntity> data) {
        this.data = data;
    }
}
