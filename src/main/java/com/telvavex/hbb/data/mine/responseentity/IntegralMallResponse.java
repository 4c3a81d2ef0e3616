/*
 * Adds the integral mall's single IntegralMallEntity as data to the common BaseResponse envelope.
 */
package com.telvavex.hbb.data.mine.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

public class IntegralMallResponse extends BaseResponse {

    private IntegralMallEntity data;

    public IntegralMallEntity getData() {
        return data;
    }
}
