package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the SMS-code check: the token that lets the password be changed.
 */
public class CheckSmsResponse extends BaseResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
