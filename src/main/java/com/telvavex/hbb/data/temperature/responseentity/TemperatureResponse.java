package com.telvavex.hbb.data.temperature.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

/**
 * Response wrapper whose data field holds today's readings.
 */
public class TemperatureResponse extends BaseResponse {
    private List<TemperatureEntity> data;

    public List<TemperatureEntity> getData() {
        return data;
    }
}
