/*
 * Response body shared by the teacher and parent ranking requests: the base response fields plus
 * the rows in data.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class IntegralRankResponse extends BaseResponse {
    private List<IntegralRankEntity> data;

    public List<IntegralRankEntity> getData() {
        return data;
    }
}
