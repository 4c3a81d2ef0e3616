package com.telvavex.hbb.data.yunpan.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

/**
 * Response wrapper whose data field holds the folders.
 */
public class YunPanFolderResponse extends BaseResponse {
    private List<YunPanFolderEntity> data;

    public List<YunPanFolderEntity> getData() {
        return data;
    }
}
