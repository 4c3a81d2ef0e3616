/*
 * Shows a parent's family-activity push messages as a list. From the list the user can open an
 * item, which marks it read, delete one after confirming, or mark all as read from the title bar.
 * bindData creates the presenter, shows the loading state and calls refreshData.
 * MsgCenterListCallback turns each PushMessageEntity into a MsgCenterEntity and swaps them into
 * the adapter. Results of deletes and of the mark-all-read request come back through
 * MsgOptCallback and MsgAllReadedCallback. All three callbacks keep the title bar's right item
 * enabled only while unread rows remain. registerListener relies on initViews having already
 * created mAdapter and mEmptyLayout.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.FamilyActivityAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgCenterListCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.viewinterface.IMsgOptCallback;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivityActivity extends BaseParentsActivity {

    /**
     * Assigned in bindData, so every listener that reaches it must run after that call;
     * bindUntilEvent(DESTROY) limits its requests to the activity's lifetime.
     */
    MsgCenterPresenter mPresenter;
    @BindView(R.id.titleBar) BaseTitleBar titleBar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.llContainer) LinearLayout llContainer;

    protected EmptyLayout mEmptyLayout;
    /**
     * The title bar's mark-all-read text view; its enabled state tracks whether any row is known
     * to be unread.
     */
    private View mTitleBarSendView;
    private FamilyActivityAdapter mAdapter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_family_activity;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_set_all_readed, R.color.sel_titlebar_right_text_color);
        mTitleBarSendView = titleBar.findViewById(R.id.right_text);
        // Stays disabled until a loaded list reports at least one unread message.
        mTitleBarSendView.setEnabled(false);

        mAdapter = new FamilyActivityAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);

        // Wraps llContainer so it can switch between the loading, empty and content states.
        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int position) {
                // position holds the id of the clicked title bar view, which is why it is compared
                // against view ids.
                switch (position) {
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

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mAdapter.setOnItemOptListener(new FamilyActivityAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity entity, int optType,int position) {
                // Delete asks for confirmation and detail opens the details screen; any other
                // value is ignored.
                if (optType == FamilyActivityAdapter.OPT_DELETE) {
                    // 删除
                    showConfirmDialog(entity.item_id, entity.operator_id);
                } else if (optType == FamilyActivityAdapter.OPT_DETAIL) {
                    // 跳转到详情
                    Intent intent = new Intent(FamilyActivityActivity.this, FamilyDetailsActivity.class);
                    // The details screen gets the message's item id under this key.
                    intent.putExtra("family_activity_id", entity.item_id);
                    startActivity(intent);

                    // 设置为已读
                    entity.is_readed = true;
                    // The row is marked read locally before the server is told, so the list
                    // updates at once.
                    mAdapter.notifyItemChanged(position);
                    // Opening the last unread row leaves nothing to mark, so the mark-all-read
                    // item is disabled.
                    if (mAdapter.isAllReaded()) {
                        mTitleBarSendView.setEnabled(false);
                    }
                    // No callback is passed, so the outcome of this request is never observed and
                    // the local read flag stays true either way.
                    mPresenter.setFamilyActivityReaded(entity.item_id, null);
                }
            }
        });
    }

    @Override
    protected void bindData() {
        mPresenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();

    }

    /**
     * Shared by the first load and the empty-layout retry button; each call replaces the adapter's
     * data on success.
     */
    final void refreshData() {
        mPresenter.getFamilyActivity(new MsgCenterListCallback());
    }

    @NonNull
    private MsgCenterEntity getDefaultAttendanceEntity() {
        return new MsgCenterEntity(0, R.mipmap.icon_msgcenter_family_activity_list, R.string.list_title_empty, R.string.list_empty_attendance_record);
    }

    private void submitData() {
        // Rows are only marked read locally once the server reports success, in
        // MsgAllReadedCallback.
        mPresenter.setAllFamilyActivityReaded(new MsgAllReadedCallback());
    }


    /**
     * The delete request is sent only from the positive button; both ids are captured so the
     * callback can remove exactly the matching row.
     */
    private void showConfirmDialog(final String itemId, final String operatorId) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mPresenter.deleteFamilyActivityByPushId(itemId, operatorId, new MsgOptCallback(itemId, operatorId));
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Converts server messages into list rows and decides both the empty state and whether the
     * mark-all-read item is enabled.
     */
    private class MsgCenterListCallback implements IMsgCenterListCallback {

        @Override
        public void onSuccess(List<PushMessageEntity> datas) {
            // The list must be non-null because size() is called on it directly; an empty list
            // disables the title item and shows the empty view without touching the adapter.
            if (datas.size() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
                return;
            }
            boolean hasUnreadItem = false;
            List<MsgCenterEntity> msgCenterEntities = new ArrayList<>();
            for (PushMessageEntity pushMessageEntity: datas) {
                MsgCenterEntity msgCenterEntity = getDefaultAttendanceEntity();
                msgCenterEntity.operator_id = pushMessageEntity.getOperator_id();
                msgCenterEntity.operator_name = pushMessageEntity.getOperator_name();
                msgCenterEntity.class_name = pushMessageEntity.getClass_name();
                msgCenterEntity.item_id = pushMessageEntity.getItem_id();
                msgCenterEntity.operator_content = pushMessageEntity.getOperator_content();
                msgCenterEntity.operated_at = pushMessageEntity.getOperated_at();
                msgCenterEntity.is_readed = pushMessageEntity.getIs_readed();
                msgCenterEntities.add(msgCenterEntity);
                if (!msgCenterEntity.is_readed) {
                    hasUnreadItem = true;
                }
            }
            // For example, three messages with one unread set hasUnreadItem to true and enable the
            // item, while three read messages leave it disabled.
            if (hasUnreadItem) {
                mTitleBarSendView.setEnabled(true);
            } else {
                mTitleBarSendView.setEnabled(false);
            }
            mEmptyLayout.showContent();
            // The view switches to content before the adapter receives the new rows.
            mAdapter.swapData(msgCenterEntities);
        }
    }

    /**
     * Keeps both ids because the adapter removes rows by the item id together with the operator
     * id.
     */
    class MsgOptCallback implements IMsgOptCallback {

        private String itemId;
        private String operatorId;

        public MsgOptCallback(String itemId, String operatorId) {
            this.itemId = itemId;
            this.operatorId = operatorId;
        }

        @Override
        public void onSuccess() {
            mAdapter.removeItemById(itemId, operatorId);
            // After the last row is deleted, nothing is left to mark read, so the item is disabled
            // and the empty view is shown.
            if (mAdapter.getCount() == 0) {
                mTitleBarSendView.setEnabled(false);
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            // On failure the row stays in the list and only a toast reports it.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    private class MsgAllReadedCallback implements IMsgOptCallback {

        @Override
        public void onSuccess() {
            // Marks every row read locally, only after the server confirms.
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
