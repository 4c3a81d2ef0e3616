/*
 * Receives database operation requests through the router and runs the one supported type,
 * deleting a stored push message; other type values do nothing.
 */
package com.telvavex.hbb.data;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.principal.serviceprovider.provider.DBOperatorProvider;
import com.telvavex.hbb.data.msgcenter.db.PushMsgDBHelper;

@Route(name = "主模块的data层相关操作", path = "/data/dbopt")
public class DataDBOpt implements DBOperatorProvider {
    private static final int OPT_TYPE_DELETE_PUSH_MSG = 1;

    @Override
    public void init(Context context) {

    }

    @Override
    public void optDB(int type, String jsonParam) {
        if (type == OPT_TYPE_DELETE_PUSH_MSG) {
            // The parameter string is used directly as the message id and is not parsed as JSON.
            String itemId = jsonParam;
            PushMsgDBHelper.deletePushMsgById(itemId);
        }
    }
}
