package com.telvavex.hbb.data.temperature.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Response wrapper whose data field holds a child's statistics.
 */
public class TemperatureListResponse extends BaseResponse {
    private TemperatureDataEntity data;

    public TemperatureDataEntity getData() {
        return data;
    }
}
