/*
 * Principal-mailbox screen built on BaseMsgCenterDetailListActivity. initParams selects service
 * type 17 and operate type 2, and initViews sets the title. bindData shows loading, marks those
 * messages read and refreshes the list. getDefaultEntity supplies the placeholder entry with id 7,
 * and tapping any entry opens MessageBoxActivity.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.me.activity.MessageBoxActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;

/***********************************************
 * 源文件名：   PrincipalMsgboxActivity
 * 功能说明：   校长信箱
 *
 **********************************************/
public class PrincipalMsgboxActivity extends BaseMsgCenterDetailListActivity {

    @Override
    protected void initParams() {
        super.initParams();
        // Assigned after super.initParams so they replace the base values; they pick the messages
        // fetched and marked read.
        mServiceType = 17;
        mOperateType = 2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.setTitle(R.string.title_message_box);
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
        return new MsgCenterEntity(7, R.drawable.icon_msg_principal_msgbox, R.string.list_static_msg_principal_msgbox,
                R.string.list_static_msg_none_msg);
    }

    @Override
    protected void gotoDetailPage(MsgCenterEntity entity) {
        // The tapped entity is not used, so every entry leads to the same mailbox screen.
        startActivity(new Intent(this, MessageBoxActivity.class));
    }

}
