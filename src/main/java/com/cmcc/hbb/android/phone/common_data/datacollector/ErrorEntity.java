package com.cmcc.hbb.android.phone.common_data.datacollector;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.ALogEntity;

/**
 * A crash report: desc is the failure text, infos the app and device version text.
 */
public class ErrorEntity extends ALogEntity {
    public String desc;
    public String infos;

    public ErrorEntity() {
        super("error");
    }
}
