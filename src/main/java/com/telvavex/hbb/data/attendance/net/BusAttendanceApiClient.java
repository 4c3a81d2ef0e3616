package com.telvavex.hbb.data.attendance.net;

import com.cmcc.hbb.android.phone.common_data.net.RestAdapterBuilder;
import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.OkHttpUtils;
import com.telvavex.hbb.data.attendance.requestentity.BusAttendanceParam;

/**
 * Calls of the school-bus API, run on the calling thread: the day's trips as the raw reply, and
 * confirming the child home.
 */
public class BusAttendanceApiClient {
    private final BusAttendanceApi mJsonApi = RestAdapterBuilder.restJsonAdapter().create(BusAttendanceApi.class);
    private final BusAttendanceApi mApi = RestAdapterBuilder.restAdapter().create(BusAttendanceApi.class);

    public BusAttendanceApi getAttendanceApi() {
        return mJsonApi;
    }

    /** The reply ({return_code, data: {enter, leave}}) of the day (yyyy-MM-dd) as text. */
    public String getParentBusAttendance(String datetime) throws Exception {
        return OkHttpUtils.execute(mJsonApi.getParentBusAttendance(datetime));
    }

    public BaseResponse postGoHome(BusAttendanceParam param) throws Exception {
        return OkHttpUtils.execute(mApi.postGoHome(param));
    }
}
