/*
 * Reply holding a list of home contact book student entries on top of the shared base response
 * fields; it only stores and returns them.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class HomeContactBookStudentResponse extends BaseResponse {
    private List<HomeContactBookStudentEntity> data;

    public List<HomeContactBookStudentEntity> getData() {
        return data;
    }

    public void setData(List<HomeContactBookStudentEntity> data) {
        this.data = data;
    }
}
