package com.telvavex.hbb.data.config.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;

/**
 * Reply of the environment config: the same groups as the bundled hbb_configs.xml, in data.
 */
public class ConfigResponseEntity extends BaseResponse {

    private ConfigDataEntity data;

    public ConfigDataEntity getData() {
        return data;
    }
}
