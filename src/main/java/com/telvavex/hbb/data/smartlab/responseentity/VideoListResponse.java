package com.telvavex.hbb.data.smartlab.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Response wrapper whose data field holds the reply's VideoList data.
 */
public class VideoListResponse extends BaseResponse {
    private java.util.List<VideoListEntity> data;

    public java.util.List<VideoListEntity> getData() {
        return data;
    }
}
