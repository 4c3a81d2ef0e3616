package com.telvavex.hbb.data.classmoment.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the upload-token call: the token a Qiniu upload is signed with.
 */
public class UploadTokenResponse extends BaseResponse {

    private String token;

    public String getToken() {
        return token;
    }
}
