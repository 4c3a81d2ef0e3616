package com.telvavex.hbb.data.smartlab.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Response wrapper whose data field holds the reply's DeviceList data.
 */
public class DeviceListResponse extends BaseResponse {
    private java.util.List<com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper> data;

    public java.util.List<com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper> getData() {
        return data;
    }
}
