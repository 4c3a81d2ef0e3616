package com.telvavex.hbb.data.smartlab.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Response wrapper whose data field holds the reply's VideoOpen data.
 */
public class VideoOpenResponse extends BaseResponse {
    private VideoOpenEntity data;

    public VideoOpenEntity getData() {
        return data;
    }
}
