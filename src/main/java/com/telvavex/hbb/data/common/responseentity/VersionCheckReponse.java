package com.telvavex.hbb.data.common.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the version check: the newest release in data.
 */
public class VersionCheckReponse extends BaseResponse {

    private VersionEntity data;

    public VersionEntity getData() {
        return data;
    }
}
