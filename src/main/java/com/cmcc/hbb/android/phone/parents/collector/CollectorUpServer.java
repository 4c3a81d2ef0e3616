/*
 * Sends each collected message to Umeng analytics as an error report under the application
 * instance, then calls result.success() straight away without checking any outcome of the report.
 */
package com.cmcc.hbb.android.phone.parents.collector;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IResult;
import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IUpServer;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.umeng.analytics.MobclickAgent;

public class CollectorUpServer implements IUpServer {

    @Override
    public void upServer(String msg, IResult result) {
        MobclickAgent.reportError(ParentApplication.getInstance(), msg);
        result.success();
    }
}
