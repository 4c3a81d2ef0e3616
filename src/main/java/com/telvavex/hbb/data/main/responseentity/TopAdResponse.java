/*
 * Wraps the ad list of the top ad reply around the status fields of BaseResponse.
 */
package com.telvavex.hbb.data.main.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import java.util.List;

/**
 * Reply of the top ad query.
 */
public class TopAdResponse extends BaseResponse {
    /**
     * Null when the reply has no data key.
     */
    private List<TopAdEntity> data;

    public List<TopAdEntity> getData() {
        return data;
    }
}
