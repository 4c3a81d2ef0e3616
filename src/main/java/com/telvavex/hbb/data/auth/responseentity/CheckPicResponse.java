package com.telvavex.hbb.data.auth.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the picture-code check: the token that lets the next steps send an SMS code.
 */
public class CheckPicResponse extends BaseResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
