/*
 * Adds a MineBabyEntity, holding the parent's bound students, as data to the BaseResponse
 * envelope.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class MineBabyListResponse extends BaseResponse {

    private MineBabyEntity data;

    public MineBabyEntity getData() {
        return data;
    }
}
