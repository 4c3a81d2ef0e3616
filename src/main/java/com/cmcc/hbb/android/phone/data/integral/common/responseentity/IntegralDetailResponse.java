/*
 * Response body of the history request: the base response fields plus one page in data.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class IntegralDetailResponse extends BaseResponse {
    private IntegralDetailDataEntity data;

    public IntegralDetailDataEntity getData() {
        return data;
    }
}
