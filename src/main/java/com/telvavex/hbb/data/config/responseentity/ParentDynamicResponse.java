package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.parents.ParentsDynamicConfigEntity;

/**
 * Reply of a parent's dynamic config (per child), in data.
 */
public class ParentDynamicResponse extends BaseResponse {

    private ParentsDynamicConfigEntity data;

    public ParentsDynamicConfigEntity getData() {
        return data;
    }
}
