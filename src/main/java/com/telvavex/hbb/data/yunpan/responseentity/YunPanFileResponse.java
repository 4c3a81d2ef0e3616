package com.telvavex.hbb.data.yunpan.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

/**
 * Response wrapper whose data field holds the files.
 */
public class YunPanFileResponse extends BaseResponse {
    private List<YunPanFileEntity> data;

    public List<YunPanFileEntity> getData() {
        return data;
    }
}
