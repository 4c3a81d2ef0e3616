package com.telvavex.hbb.data.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the simple action calls (thumb-up, delete, sign, invitation code ...): the result
 * codes, the code a call hands out and its data. The result codes can be set, so a repository can
 * answer a call it settled locally in the same form as the server.
 */
public class CommonDataResponse extends BaseResponse {

    private String code;
    private CommonDataEntity data;

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getCode() {
        return code;
    }

    public CommonDataEntity getData() {
        return data;
    }
}
