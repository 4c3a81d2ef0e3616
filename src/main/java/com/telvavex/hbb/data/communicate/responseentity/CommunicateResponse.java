package com.telvavex.hbb.data.communicate.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

/**
 * Response wrapper whose data field holds the teacher's classes.
 */
public class CommunicateResponse extends BaseResponse {
    private List<CommonClassEntity> data;

    public List<CommonClassEntity> getData() {
        return data;
    }
}
