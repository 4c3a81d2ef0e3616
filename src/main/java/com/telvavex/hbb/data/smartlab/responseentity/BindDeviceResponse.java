package com.telvavex.hbb.data.smartlab.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Response wrapper whose data field holds the reply's BindDevice data.
 */
public class BindDeviceResponse extends BaseResponse {
    private com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity data;

    public com.telvavex.hbb.domain.smartlab.reponseentity.BindDeviceEntity getData() {
        return data;
    }
}
