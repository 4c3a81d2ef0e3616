package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

/**
 * Reply of the one-moment query: the moment with its current thumbups, comments and receipts.
 */
public class OneClassGroupResponse extends BaseResponse {
    private ClassGroupEntity moments;

    public ClassGroupEntity getMoments() {
        return moments;
    }
}
