/*
 * Payment-record screen built on BaseMsgCenterDetailListActivity. initParams selects service type
 * 16 and operate type 1, and initViews sets the title. bindData shows loading, marks those
 * messages read and refreshes the list. getDefaultEntity supplies the placeholder entry with id 6,
 * and tapping an entry opens its url in PureH5Activity.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;

/***********************************************
 * 源文件名：   PayRecordActivity
 * 功能说明：   支付记录
 *
 **********************************************/
public class PayRecordActivity extends BaseMsgCenterDetailListActivity {

    @Override
    protected void initParams() {
        super.initParams();
        // Set after super.initParams so these values replace whatever the base set; they choose
        // which messages are loaded and marked read.
        mServiceType = 16;
        mOperateType = 1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setTitle(R.string.title_pay_record);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // 加载loading框，设置已读，请求数据
        mEmptyLayout.showLoading();
        mMsgPresenter.setAllReadedByServiceTypeOprateTypes(mServiceType, null, mOperateType);
        refreshData();
    }

    @NonNull
    @Override
    protected MsgCenterEntity getDefaultEntity() {
        return new MsgCenterEntity(6, R.drawable.icon_msg_pay_record, R.string.list_static_pay_record,
                R.string.list_static_msg_none_msg);

    }

    @Override
    protected void gotoDetailPage(MsgCenterEntity entity) {
        // Entries whose url is null or empty do nothing when tapped.
        if (!TextUtils.isEmpty(entity.url)) {
            PureH5Activity.showActivity(this, entity.url, false);
        }
    }

}
