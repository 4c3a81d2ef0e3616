package com.cmcc.hbb.android.phone.common_data.datacollector.interfaces;

/**
 * Where the collector sends its batches: msg holds one JSON record a line.
 */
public interface IUpServer {
    void upServer(String msg, IResult result);
}
