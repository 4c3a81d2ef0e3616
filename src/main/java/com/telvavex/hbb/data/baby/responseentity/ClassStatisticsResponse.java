/*
 * Wraps the reply of BabyApi.getClassStatistics. data holds the counts and stays null when the
 * reply has no data object.
 */
package com.telvavex.hbb.data.baby.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the class statistics query.
 */
public class ClassStatisticsResponse extends BaseResponse {
    private ClassStatisticsEntity data;

    public ClassStatisticsEntity getData() {
        return data;
    }
}
