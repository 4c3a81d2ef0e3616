/*
 * Shows the pending class-moment uploads passed in as a JSON list in the launching intent, and
 * lets the user delete one or resend all of them. initParams parses the list, initViews builds the
 * title-bar button, the empty view and the adapter, and bindData fills the adapter, so bindData
 * relies on objects the two earlier steps created. Progress events arriving over EventBus update
 * or remove rows, but only those whose publish type matches the one in the intent. Delete and
 * resend requests go through ClassGroupPresenter, and each carries an OptGroupCallback that
 * removes the row on success and shows the empty view once the adapter is empty.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.UploadListAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.google.gson.reflect.TypeToken;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.reactivenetwork.ConnectivityStatus;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.classmoment.event.DeleteUploadEvent;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des: 上传管理页
 */

public class UploadMangerActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager mLinearLayoutManager;
    private UploadListAdapter mAdapter;
    ClassGroupPresenter mPresenter;
    /**
     * The title bar's reupload-all text view. It is disabled while a resend is offered or running,
     * enabled by status-5 events, a failed network check or a cancelled dialog, and disabled again
     * on WIFI_CONNECTED events.
     */
    View mTitleBarRightView;
    //标记状态属于哪个标签页
    private int mPublishType;
    /**
     * Starts as the list parsed from the intent and is replaced by the adapter's list in
     * changeRightTitleBarStatus, so later reads see what the adapter holds.
     */
    private List<UploadProgressEvent> mDatas;
    private EmptyLayout mEmptyLayout;
    /**
     * getIntent writes these extras and initParams reads them, so the two keys must stay identical
     * in both places.
     */
    private static final String PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON = "param_upload_progress_event_list_json";
    private static final String  PARAM_PUBLISH_TYPE = "publish_type";

    /**
     * 创建并跳转界面
     *
     * @param context context
     * @param jsonListParams jsonListParams
     */
    public static void showActivity(Context context, int publishType, String jsonListParams) {
        Intent intent = getIntent(context, publishType, jsonListParams);
        context.startActivity(intent);
    }

    /**
     * jsonListParams must be a JSON array of UploadProgressEvent, because initParams parses it
     * with that element type.
     */
    public static Intent getIntent(Context context, int publishType, String jsonListParams) {
        Intent intent = new Intent(context, UploadMangerActivity.class);
        intent.putExtra(PARAM_PUBLISH_TYPE, publishType);
        intent.putExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON, jsonListParams);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_upload_manger;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // If the extra is missing, the type falls back to 1, and onPublishMoment then handles only
        // events whose publish_type is 1.
        mPublishType = getIntent().getIntExtra(PARAM_PUBLISH_TYPE, 1);
        String jsonList = intent.getStringExtra(PARAM_UPLOAD_PROGRESS_EVENT_LIST_JSON);
        // The anonymous TypeToken subclass keeps the generic List<UploadProgressEvent> type at
        // runtime, so the parser gets the element type and not just a raw List.
        mDatas = JsonParser.parse(jsonList, new TypeToken<List<UploadProgressEvent>>() {}.getType());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.addRightItem(R.string.action_titlebar_reupload_all, R.color.sel_titlebar_right_text_color);
        // The view is found by R.id.right_text, the same id the title-bar click listener matches.
        // It stays disabled until bindData finds an item with status 5.
        mTitleBarRightView = titleBar.findViewById(R.id.right_text);
        mTitleBarRightView.setEnabled(false);

        // EmptyLayout wraps recyclerView, and both buttons are hidden so the empty state shows
        // only the message.
        mEmptyLayout = new EmptyLayout(this, recyclerView);
        mEmptyLayout.setShowErrorButton(false);
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_moment_upload_no_data));

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, 10f);
        recyclerView.addItemDecoration(recycleViewDivider);
        mAdapter = new UploadListAdapter(this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void registerListener() {
        // Registration here and unregistration in onDestroy limit onPublishMoment and
        // onNetworkChanged to the time between the two calls.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemID) {
                if (itemID == R.id.left_layout) {
                    finish();
                } else if (itemID == R.id.right_text) {
                    sendAll();
                }
            }
        });
        mAdapter.setOnItemOptListener(new UploadListAdapter.OnItemOptListener() {
            @Override
            public void onOpt(ClassGroupEntity entity, int optType, int position) {
                switch (optType) {
                    case UploadListAdapter.OPT_TYPE_DELETE:
                        //删除未完成上传界面，和数据库内未上传完成的数据记录
                        showDeleteDialog(entity);
                        break;
                    case UploadListAdapter.OPT_TYPE_EXPAND_STATE:
                        //查看成功发的那一条记录
                        recyclerView.scrollToPosition(position + 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void bindData() {
        // bindUntilEvent ties the presenter's requests to this activity's lifecycle until the
        // DESTROY event.
        mPresenter = new ClassGroupPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // swapData runs first because changeRightTitleBarStatus reads the list back from the
        // adapter, so the button state matches the rows shown.
        mAdapter.swapData(mDatas);
        changeRightTitleBarStatus();
        if (mAdapter.getItemCount() == 0) {
            mEmptyLayout.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 是否要变为可用
     */
    private void changeRightTitleBarStatus() {
        //如果状态是发生失败，就变为可用
        mTitleBarRightView.setEnabled(false);
        // The button is set to disabled and then enabled at the first item with uploadStatus 5,
        // after which the loop stops. For example, statuses [3, 5, 5] enable it at the second
        // item; an empty list leaves it disabled.
        mDatas = mAdapter.getDatas();
        for (UploadProgressEvent progressEvent : mDatas) {
            if (progressEvent.uploadStatus == 5) {
                mTitleBarRightView.setEnabled(true);
                break;
            }
        }
    }

    /**
     * 全部重新发送
     */
    private void sendAll() {
        // The button is disabled before the dialog or the send, and only the branches of
        // showNetworkDialog that do not send enable it again.
        mTitleBarRightView.setEnabled(false);
        //所有可以重发的集合
        List<ClassGroupEntity> resendDatas = mAdapter.getAllPreResendDatas();
        showNetworkDialog(resendDatas);
    }

    /**
     * For each entity, the delete button is hidden first and then a resend is requested by native
     * id. Each request gets its own TYPE_RESEND callback, so a success removes only that row. An
     * empty list does nothing, and the button is not enabled again here; later status-5 events do
     * that.
     */
    final void sendAll(List<ClassGroupEntity> resendDatas) {
        for (ClassGroupEntity momentEntity : resendDatas) {
            mAdapter.hideItemDeleteBtn(momentEntity);
            mPresenter.resendMomemt(momentEntity.getNative_id(), new OptGroupCallback(OptGroupCallback.TYPE_RESEND, momentEntity));
        }
    }

    /**
     * 显示流量提示对话框
     *
     * @param resendDatas
     */
    private void showNetworkDialog(final List<ClassGroupEntity> resendDatas) {
        // No network shows a toast and enables the button again. Mobile data asks for confirmation
        // first, and any other connection sends at once.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
            mTitleBarRightView.setEnabled(true);
        } else if (NetworkUtils.isMobile(this)) {
            // The dialog is final so both click listeners can dismiss it.
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.setMessage(R.string.dialog_upload_network_tips)
                    .setPositiveButton(R.string.action_upload_continue, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            sendAll(resendDatas);
                        }
                    }).setNegativeButton(R.string.action_upload_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mTitleBarRightView.setEnabled(true);
                }
            }).show();
        } else {
            sendAll(resendDatas);
        }
    }

    /**
     * 显示删除对话框
     *
     * @param entity
     */
    private void showDeleteDialog(final ClassGroupEntity entity) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.dialog_delete_moment_unsenddata);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The native id is both the key for the database delete and the tag that
                // removeByTag later uses to find the row.
                long processingDBId = entity.getNative_id();
                mPresenter.delUncompleteData(processingDBId, new OptGroupCallback(OptGroupCallback.TYPE_DELETE, entity));
                //发送一条删除通知
                DeleteUploadEvent deleteUploadEvent = new DeleteUploadEvent();
                deleteUploadEvent.processingDBId = processingDBId;
                // The delete event is posted as soon as the request is issued, without waiting for
                // the callback, and carries the same processingDBId to other subscribers.
                EventBus.getDefault().post(deleteUploadEvent);
            }
        });
        dialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 接收发送消息的状态
     *
     * @param progressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onPublishMoment(UploadProgressEvent progressEvent) {
        // Events from another publish type are dropped, so this screen reacts only to uploads of
        // its own type.
        if (progressEvent.publish_type != mPublishType) {
            //只处理自己当前标签页的状态改变通知
            return;
        }
        // Status 4 removes the row tagged with processingDBId. The success toast is shown only
        // when isResend is false.
        if (progressEvent.uploadStatus == 4) {
            //全部发送成功，移除这些消息
            if (!progressEvent.isResend) {//非重新发送的
                SingletonToastUtils.showLongToast(R.string.toast_publish_success);
            }
            mAdapter.removeByTag(progressEvent.processingDBId);
            if (mAdapter.getItemCount() == 0) {
                //移除成功，并且移除后没有数据了，直接显示空数据
                mEmptyLayout.showEmpty();
            }
        } else {
            // All other statuses only refresh the row's tips text through changeUploadTips; status
            // 5 also enables the reupload-all button. These events never disable the button.
            if (progressEvent.uploadStatus == 5) {
                mTitleBarRightView.setEnabled(true);
            }
            mAdapter.changeUploadTips(progressEvent);
        }
    }

    /**
     * 接收网络变化广播
     *
     * @param connectivityStatus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onNetworkChanged(ConnectivityStatus connectivityStatus) {
        //连接到wifi时禁用右上角按钮
        if (connectivityStatus == ConnectivityStatus.WIFI_CONNECTED) {
            // Only WIFI_CONNECTED changes the button; every other connectivity status leaves it as
            // it is.
            mTitleBarRightView.setEnabled(false);
        }
    }

    /**
     * 具体操作回调
     */
    class OptGroupCallback implements IClassGroupOptView {
        /**
         * These mark which request created the callback, and they decide the branch taken in
         * onSuccess.
         */
        private static final int TYPE_DELETE = 1;
        private static final int TYPE_RESEND = 2;
        private int optType;
        private ClassGroupEntity entity;

        public OptGroupCallback(int optType, ClassGroupEntity entity) {
            this.optType = optType;
            this.entity = entity;
        }

        @Override
        public void onSuccess() {
            // Both branches remove the row by the entity's native id and show the empty view when
            // none remain, so delete and resend succeed the same way.
            long processingDBId = entity.getNative_id();
            if (optType == TYPE_DELETE) {
                //移除
                mAdapter.removeByTag(processingDBId);
                if (mAdapter.getItemCount() == 0) {
                    //移除成功后没有数据了，直接显示空数据
                    mEmptyLayout.showEmpty();
                }
            } else if (optType == TYPE_RESEND) {//重新发送
                //重新发送已经全成功，移除动态
                mAdapter.removeByTag(processingDBId);
                if (mAdapter.getItemCount() == 0) {
                    //移除成功后没有数据了，直接显示空数据
                    mEmptyLayout.showEmpty();
                }
            }

        }

        @Override
        public void onFail(Throwable throwable) {
            // A failure only shows the exception: the row stays and the button state is unchanged.
            DataExceptionUtils.showException(throwable);
        }

        @Override
        public void unreadMessageDataSucess(PushMessageCollection messageCollection) {

        }
    }
}
