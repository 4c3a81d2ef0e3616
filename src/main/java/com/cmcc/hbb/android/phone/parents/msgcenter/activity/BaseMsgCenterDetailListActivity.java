/*
 * Base screen that shows a list of push messages filtered by service type and operate type.
 * initViews builds the adapter and empty layout, registerListener wires the title bar, the
 * empty-layout button and the per-row options, and bindData creates the presenter. refreshData
 * asks the presenter for messages; CenterMsgCallback converts each PushMsgModel into an entity
 * from getDefaultEntity and fills the adapter. A row's delete option opens a confirmation dialog,
 * and on a successful delete MsgOptCallback removes that row and shows the empty state once none
 * are left. Subclasses supply the default entity and the detail navigation.
 */
package com.cmcc.hbb.android.phone.parents.msgcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.MsgPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICenterMsgCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMsgOptCallback;
import com.cmcc.hbb.android.phone.parents.msgcenter.adapter.BaseMsgCenterDetailListAdapter;
import com.cmcc.hbb.android.phone.parents.msgcenter.model.MsgCenterEntity;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.greendaodb.PushMsgModel;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心二级列表基类页面
 *
 * @package_name: com.cmcc.hbb.android.phone.parents.msgcenter.activity
 */
public abstract class BaseMsgCenterDetailListActivity extends BaseParentsActivity {

    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    private BaseMsgCenterDetailListAdapter mAdapter;
    protected MsgPresenter mMsgPresenter;

    /**
     * Both are passed unchanged to every presenter query and delete call.
     */
    protected int mOperateType;
    protected int mServiceType;

    /**
     * Called once per message row, and every returned object is filled and added to the list, so
     * each call must return a separate instance.
     */
    @NonNull
    protected abstract MsgCenterEntity getDefaultEntity();

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_base_msg_center_detail_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mAdapter = new BaseMsgCenterDetailListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
        // Wraps the recycler view so it can switch among loading, empty and content states.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msgcenter_no_data));
        mEmptyLayout.setShowEmptyButton(false);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int position) {
                if (position == R.id.left_layout) {
                    finish();
                }
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new BaseMsgCenterDetailListActivity$2(this));
        mAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<MsgCenterEntity>() {
            @Override
            public void onOpt(View view, MsgCenterEntity entity, int opt, int position) {
                // Option 1 asks to confirm a delete and option 2 opens the details; any other
                // value is ignored.
                if (opt == 1) {
                    showConfirmDialog(entity.item_id, position);
                } else if (opt == 2) {
                    //跳转到详情界面
                    gotoDetailPage(entity);
                }
            }
        });
    }

    protected abstract void gotoDetailPage(MsgCenterEntity entity);

    @Override
    protected void bindData() {
        // The presenter is tied to the activity lifecycle until DESTROY, and refreshData needs it
        // to exist.
        mMsgPresenter = new MsgPresenter(bindUntilEvent(ActivityEvent.DESTROY));
    }

    protected void refreshData() {
        mMsgPresenter.getAllMsgByServiceTypeOperateTypes(mServiceType, new CenterMsgCallback(), mOperateType);
    }

    /**
     * 删除条目的时候显示确认对话框
     *
     * @param position 需要删除的条目的位置
     */
    private void showConfirmDialog(String itemId, int position) {
        // Both buttons receive this dialog so that each can dismiss it.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(getString(R.string.dialog_delete_confirm))
                .setPositiveButton(getString(R.string.btn_ok),
                        new BaseMsgCenterDetailListActivity$5(this, dialog, itemId, position))
                .setNegativeButton(getString(R.string.btn_cancel), new BaseMsgCenterDetailListActivity$4(this, dialog))
                .show();
    }

    class MsgOptCallback implements IMsgOptCallback {
        /**
         * The adapter position is fixed when the delete is chosen and is not looked up again when
         * the result arrives.
         */
        private int mPosition;

        public MsgOptCallback(int position) {
            mPosition = position;
        }

        @Override
        public void onSuccess() {
            mAdapter.remove(mPosition);
            // Example: removing the last of one row leaves a count of 0, so the empty message
            // replaces the list.
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed() {
            SingletonToastUtils.showToast(R.string.toast_delete_failure);
        }
    }

    private class CenterMsgCallback implements ICenterMsgCallback {

        @Override
        public void onSuccess(List<PushMsgModel> entities) {
            // An empty result shows the empty state and leaves the adapter's existing rows in
            // place.
            if (entities.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                List<MsgCenterEntity> detailList = new ArrayList<>();
                for (PushMsgModel pushMessageEntity : entities) {
                    MsgCenterEntity entity = getDefaultEntity();
                    entity.operate_type = pushMessageEntity.getOperate_type();
                    entity.service_type = pushMessageEntity.getService_type();
                    entity.item_id = pushMessageEntity.getItem_id();
                    entity.operator_name = pushMessageEntity.getOperator_name();
                    entity.operator_content = pushMessageEntity.getOperator_content();
                    entity.operated_at = pushMessageEntity.getOperated_at();
                    entity.url = pushMessageEntity.getUrl();
                    // Only a value of exactly 1 counts as read; 0 or any other value gives false.
                    entity.is_readed = (pushMessageEntity.getIs_readed() == 1);
                    detailList.add(entity);
                }
                // Content is shown before the rows are replaced, and replaceAll drops any rows
                // that were there before.
                mEmptyLayout.showContent();
                mAdapter.replaceAll(detailList);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
        }

        @Override
        public void onEmpty() {

        }
    }
}
