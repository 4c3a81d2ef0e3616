package com.telvavex.hbb.data.common.responseentity;

import java.io.Serializable;

/**
 * Reply of the simple action calls (thumb-up, delete, sign, invitation code ...): the result
 * codes, the code a call hands out and its data. The result codes can be set, so a repository can
 * answer a call it settled locally in the same form as the server.
 */
public class CommonDataResponse implements Serializable {

    private String return_code;
    private String error_code;
    private String error_msg;
    private String code;
    private CommonDataEntity data;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public String getCode() {
        return code;
    }

    public CommonDataEntity getData() {
        return data;
    }
}
