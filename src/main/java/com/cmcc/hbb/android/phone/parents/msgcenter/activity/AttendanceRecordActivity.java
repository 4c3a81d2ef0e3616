/*
 * Shows the parent's attendance messages in a list and lets each one be opened or deleted.
 * bindData creates the presenter, shows the loading state and calls refreshData. The success
 * callback turns each PushMessageEntity into a MsgCenterEntity and swaps the result into the
 * adapter, or shows the empty view when nothing came back. Tapping a row opens the check-in record
 * screen or the bus attendance screen. The row's opt action opens a confirm dialog whose button
 * listeners live in sibling classes and reach back into mPresenter, mEmptyLayout, refreshData and
 * MsgOptCallback, which is why those members are not private.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.busattendance.view.BusAttendanceActivity;
import com.cmcc.hbb.android.phone.parents.checkinnew.activity.CheckinRecordActivity;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.AttendanceRecordAdapter;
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

/**
 * 考勤记录
 *
 */
public class AttendanceRecordActivity extends BaseParentsActivity {
    /**
     * Assigned only in bindData, so refreshData and ConfirmDeleteClickListener would hit a null
     * presenter if they ran before it. ConfirmDeleteClickListener reads this field directly to
     * issue deletes.
     */
    MsgCenterPresenter mPresenter;
    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AttendanceRecordAdapter mAdapter;
    /**
     * Wraps llContainer and switches it between loading, empty and content states. It is protected
     * so RetryLoadClickListener can call showLoading on it.
     */
    protected EmptyLayout mEmptyLayout;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_attendance_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The adapter and mEmptyLayout must both exist before registerListener runs, because that
        // method attaches listeners to them.
        mAdapter = new AttendanceRecordAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 添加分割线
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        // The empty message comes from a string resource and its button is hidden. The retry
        // listener is still attached in registerListener.
        mEmptyLayout = new EmptyLayout(this, llContainer);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int itemId) {
                // Only the left title-bar item is handled; any other itemId is ignored.
                if (itemId == R.id.left_layout) {
                    finish();
                }
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new RetryLoadClickListener(this));

        mAdapter.setOnItemOptListener(new AttendanceRecordAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MsgCenterEntity msg, int optType, int itemPosition) {
                // The adapter position is captured here and carried through the dialog to
                // MsgOptCallback, which removes that row once the delete succeeds.
                showConfirmDialog(msg.item_id, itemPosition);
            }

            @Override
            public void onItemClick(MsgCenterEntity msg, int optType, int itemPosition) {
                // operate_type 4 or 5 opens check-in records. Every other value opens bus
                // attendance, including the 0 that a default entity would hold if not overwritten.
                // Both screens are started with false.
                if(msg.operate_type == 4 || msg.operate_type == 5){
                    // 到离校
                    Intent intent = CheckinRecordActivity.newInstence(AttendanceRecordActivity.this, false);
                    startActivity(intent);
                }else{
                    // 校车
                    Intent intent = BusAttendanceActivity.newInstence(AttendanceRecordActivity.this, false);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void bindData() {
        // bindUntilEvent(DESTROY) ties the presenter's streams to this activity's lifecycle, so
        // they end when the activity is destroyed.
        mPresenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        // Loading is shown before the request so the list area is covered until the callback
        // switches it to content or empty.
        refreshData();
    }

    final void refreshData(){
        // Each call makes a new callback, and a successful result replaces the adapter's whole
        // data set through swapData rather than appending.
        mPresenter.getAttendances(new MsgCenterListCallback());
    }

    /**
     * Only onSuccess is implemented here. A null list passed to it would throw on size().
     */
    private class MsgCenterListCallback implements IMsgCenterListCallback {

        @Override
        public void onSuccess(List<PushMessageEntity> pushMessageEntities) {
            if (pushMessageEntities.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                List<MsgCenterEntity> list = new ArrayList<>();
                for (PushMessageEntity pushMessageEntity : pushMessageEntities) {
                    // Each row starts from the default entity, which supplies the icon and
                    // fallback strings, and then copies seven fields from the push message. For
                    // example, a message with operate_type 4 ends up as a row that opens check-in
                    // records.
                    MsgCenterEntity msg = getDefaultAttendanceEntity();
                    msg.operate_type = pushMessageEntity.getOperate_type();
                    msg.service_type = pushMessageEntity.getService_type();
                    msg.item_id = pushMessageEntity.getItem_id();
                    msg.operator_name = pushMessageEntity.getOperator_name();
                    msg.operator_content = pushMessageEntity.getOperator_content();
                    msg.operated_at = pushMessageEntity.getOperated_at();
                    msg.is_readed = pushMessageEntity.getIs_readed();
                    list.add(msg);
                }
                // Content is shown before the data swap so the list is visible when the adapter
                // refreshes.
                mEmptyLayout.showContent();
                mAdapter.swapData(list);
            }
        }
    }

    @NonNull
    private MsgCenterEntity getDefaultAttendanceEntity() {
        // These are the icon and string resources shared by every attendance row built in
        // onSuccess.
        return new MsgCenterEntity(
                0,
                R.mipmap.icon_msgcenter_attendance_list,
                R.string.list_title_empty,
                R.string.list_empty_attendance_record);
    }

    /**
     * A new dialog is built on each tap. Both button listeners receive it so they can dismiss it
     * themselves.
     */
    private void showConfirmDialog(String itemId, int position) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok), new ConfirmDeleteClickListener(this, dialog, itemId, position))
                .setNegativeButton(getString(R.string.btn_cancel), new CancelClickListener(this, dialog))
                .show();
    }

    /**
     * 删除信息回调
     */
    class MsgOptCallback implements IMsgOptCallback {
        /**
         * This is the adapter row to drop on success, fixed at the moment the user opened the
         * dialog.
         */
        private int position;
        public MsgOptCallback(int updatePosition){
            this.position = updatePosition;
        }
        @Override
        public void onSuccess() {
            // The row is removed first and then the count is checked, so deleting the last row
            // switches the screen to the empty view.
            mAdapter.removeAt(position);
            if(mAdapter.getCount() == 0){
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            // On failure the row stays in the list and only a toast is shown.
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

}
