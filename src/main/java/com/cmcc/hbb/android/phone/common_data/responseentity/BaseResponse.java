package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * Envelope of every API reply: return_code "0" is success; otherwise error_code and
 * error_msg say why.
 */
public class BaseResponse implements Serializable {
    protected String return_code;
    private String error_code;
    private String error_msg;

    public String getReturn_code() {
        return return_code;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
