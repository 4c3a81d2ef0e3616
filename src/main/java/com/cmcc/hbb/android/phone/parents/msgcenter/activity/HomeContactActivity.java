/*
 * Shows pushed home-contact messages for one service type (8 in every presenter call here) and
 * lets the user open, delete or mark them all read. bindData creates the presenter, shows loading
 * and fetches. CenterMsgCallback fills the adapter and enables the title bar's right text only
 * when some item is unread. Row actions arrive through the adapter listener: delete opens a
 * confirmation dialog whose buttons use separate listener classes, and detail opens the contact
 * book and marks the row read. The enabled state of mTitleBarSendView is the shared flag the
 * callbacks keep in line with the list.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.homecontactbook.activity.HomeContactBookActivity;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.HomeContactAdapter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

/**
 * 类描述： 家园联系订阅消息中心
 */
public class HomeContactActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar) ColorTitleBar titleBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    private HomeContactAdapter mAdapter;
    /**
     * Not private because the empty-button listener class calls showLoading on it.
     */
    protected EmptyLayout mEmptyLayout;
    /**
     * The title bar's right text, which triggers mark-all-read. It is enabled only while the list
     * is known to hold an unread item.
     */
    private View mTitleBarSendView;

    /**
     * Null until bindData runs. Package access lets the delete-confirm listener call it.
     */
    MsgPresenter mPresenter;


    @Override protected int onLayoutInflater() {
        return R.layout.activity_home_contact;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar.addRightItem(R.string.action_titlebar_set_all_readed, R.color.sel_titlebar_right_text_color);
        titleBar.addCenterText(R.id.center_text, new TitleBarItem(getString(R.string.title_msgcenter_contactbook_list)));

        // Starts disabled so mark-all-read can't be sent before the first load reports an unread
        // item.
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        mTitleBarSendView.setEnabled(false);

        mAdapter = new HomeContactAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider decoration = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(mAdapter);

        // Switches the list among loading, content and empty views. registerListener dereferences
        // it and mAdapter, so initViews must run first.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);

    }

    @Override protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override public void onItemClick(ColorTitleBar bar, int itemId) {
                switch (itemId) {
                    case R.id.left_layout:
                        finish();
                        break;
                    case R.id.right_text:
                        submitData();
                        break;
                    default:
                        break;
                }
            }
        });

        // 设置加载错误时点击刷新的事件
        mEmptyLayout.setEmptyButtonClickListener(new HomeContactActivity$2(this));

        mAdapter.setOnItemOptListener(new HomeContactAdapter.OnItemOptListener() {
            @Override public void onOpt(PushMsgModel bean, int optType, final int position) {
                switch (optType) {
                    case HomeContactAdapter.OPT_DELETE:
                        // Nothing is removed yet. The row goes only when the server confirms
                        // through MsgOptCallback.
                        showConfirmDialog(bean.getItem_id(), bean.getOperator_id());
                        break;
                    case HomeContactAdapter.OPT_DETAIL:
                        HomeContactBookActivity.showActivity(HomeContactActivity.this, 0, bean.getSummary_date());

                        // The row is marked read locally before the server call, so it redraws at
                        // once. The server call passes a null callback, so the row stays read
                        // whatever the request returns.
                        bean.setIs_readed(1);
                        mAdapter.notifyItemChanged(position);
                        // Only disables the button. Example: with two rows and one unread, opening
                        // the unread one makes all rows read and turns the button off.
                        if (mAdapter.isAllReaded()) {
                            mTitleBarSendView.setEnabled(false);
                        }

                        // 设置单项阅读状态
                        mPresenter.setReadedByItemId(bean.getItem_id(), 8, null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override protected void bindData() {
        // Bound until DESTROY so the presenter's work ends with the activity. It is created before
        // refreshData because that call needs it.
        mPresenter = new MsgPresenter(this.<ActivityEvent>bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    /**
     * Package access and final because the empty-button listener calls it. Each result comes back
     * through a new CenterMsgCallback.
     */
    final void refreshData() {
        mPresenter.getAllMsgByServiceTypeOperateTypes(8, new CenterMsgCallback());
    }

    private void submitData() {
        // Rows change only in MsgAllReadedCallback after success, so a failure leaves both the
        // list and the button as they were.
        mPresenter.setAllReadedByServiceTypeOprateTypes(8, new MsgAllReadedCallback());
    }

    /**
     * 显示确认框
     *
     * @param itemId         消息id
     * @param operatorId     消息操作人id
     */
    private void showConfirmDialog(String itemId, String operatorId) {
        MaterialDialog dialog = new MaterialDialog(this);
        // Each dialog gets its own pair of listeners. The positive one carries both ids, so the
        // delete and the later row removal target the same message.
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new HomeContactActivity$5(this, dialog, itemId, operatorId))
                .setNegativeButton(getString(R.string.btn_cancel), new HomeContactActivity$4(this, dialog)).show();
    }

    private class CenterMsgCallback implements ICenterMsgCallback {
        @Override
        public void onSuccess(List<PushMsgModel> dataList) {
            // A null or empty list ends like onEmpty, but this path also disables the button.
            if (dataList != null && dataList.size() > 0) {
                boolean isHasUnreadItem = false;
                // The scan stops at the first item whose flag is 0, and any other value counts as
                // read. Example: flags 1,0,1 stop at the second item and enable the button, while
                // flags 1,1 leave it disabled.
                for (PushMsgModel m : dataList) {
                    if (m.getIs_readed() == 0) {
                        isHasUnreadItem = true;
                        break;
                    }
                }

                mEmptyLayout.showContent();
                mAdapter.swapData(dataList);
                if (isHasUnreadItem) {
                    mTitleBarSendView.setEnabled(true);
                } else {
                    mTitleBarSendView.setEnabled(false);
                }
            } else {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // A failure shows the same empty view as no data and doesn't touch the button's state.
            mEmptyLayout.showEmpty();
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
        }
    }

    /**
     * 删除消息回调
     */
    class MsgOptCallback implements IMsgOptCallback {
        /**
         * Holds the ids of the message being deleted. Package access lets the confirm listener
         * build this class through the activity instance.
         */
        private String itemId;
        private String operatorId;

        public MsgOptCallback(String itemId, String operatorId) {
            this.itemId = itemId;
            this.operatorId = operatorId;
        }

        @Override
        public void onSuccess() {
            // Removal matches both ids, so the callback must get the same pair the dialog was
            // opened with.
            mAdapter.removeItemById(itemId, operatorId);

            // Example: deleting the only remaining row leaves a count of 0, so the button is
            // disabled and the empty view is shown.
            if (mAdapter.getItemCount() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            // The row stays in the list, and only a toast reports the failure.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    private class MsgAllReadedCallback implements IMsgOptCallback {
        @Override
        public void onSuccess() {
            // Local rows are marked read only after the server reports success.
            mAdapter.setAllReaded();
            mTitleBarSendView.setEnabled(false);
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_success);
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_push_msg_all_readed_failure);
        }
    }
}
