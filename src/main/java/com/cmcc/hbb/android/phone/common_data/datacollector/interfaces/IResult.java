package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * Answer of an IUpServer: success() tells the collector the batch arrived and may be dropped.
 */
public interface IResult {
    void success();
}
