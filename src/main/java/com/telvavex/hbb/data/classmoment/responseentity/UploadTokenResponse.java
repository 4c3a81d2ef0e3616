package com.telvavex.hbb.data.classmoment.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the upload token query of the file storage: the token that authorises one upload.
 */
public class UploadTokenResponse extends BaseResponse {
    private String token;

    public String getToken() {
        return token;
    }
}
