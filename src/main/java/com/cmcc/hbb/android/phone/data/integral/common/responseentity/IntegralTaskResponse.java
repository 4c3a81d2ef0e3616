/*
 * Response body of the tasks request: the base response fields plus the task data that
 * IntegralTaskModel caches per user.
 */
package com.cmcc.hbb.android.phone.data.integral.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class IntegralTaskResponse extends BaseResponse {
    private IntegralTaskDataEntity data;

    public IntegralTaskDataEntity getData() {
        return data;
    }
}
