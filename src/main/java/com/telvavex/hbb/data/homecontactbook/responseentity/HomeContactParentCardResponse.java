/*
 * Reply holding a list of parent card entries on top of the shared base response fields; it only
 * stores and returns the list.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class HomeContactParentCardResponse extends BaseResponse {
    private List<HomeContactParentCardEntity> data;

    public List<HomeContactParentCardEntity> getData() {
        return data;
    }

    public void setData(List<HomeContactParentCardEntity> data) {
        this.data = data;
    }
}
