package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.classmoment.adapter.ClassGroupInfoAdapter;
import com.cmcc.hbb.android.phone.parents.classmoment.presenter.ClassGroupInfoDeatilPresenter;
import com.cmcc.hbb.android.phone.parents.classmoment.view.IClassGroupOptView;
import com.cmcc.hbb.android.phone.parents.classmoment.viewinterface.IClassMomentDetailCallback;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.PushMessageCollection;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态详情: one class moment (opened from a message about it) with its likes. The user can like it;
 * the owner can delete it, which tells the other screens (DeleteClassGroupEvent) and closes this
 * one. A moment that is gone shows the empty state with a reload button.
 */
public class ClassGroupInfoActivity extends BaseParentsActivity {
    private static final String PARAM_MOMENT_ID = "moment_id";

    EmptyLayout elayout;
    private ColorTitleBar titleBar;
    private RecyclerView recyclerView;
    private ClassGroupInfoAdapter mAdapter;
    private ClassGroupInfoDeatilPresenter mPresenter;
    private String mMomentId;

    public static void showActivity(Context context, String momentId) {
        context.startActivity(new Intent(context, ClassGroupInfoActivity.class).putExtra(PARAM_MOMENT_ID, momentId));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_classgroup_info;
    }

    @Override
    protected void initParams() {
        mMomentId = getIntent().getStringExtra(PARAM_MOMENT_ID);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mPresenter = new ClassGroupInfoDeatilPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mAdapter = new ClassGroupInfoAdapter(this, mPresenter, bindUntilEvent(ActivityEvent.DESTROY));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        elayout = new EmptyLayout(this, recyclerView);
        elayout.setEmptyMessage(getString(R.string.toast_common_data_deleted));
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
        elayout.setErrorButtonClickListener(new RetryClickListener(this));
        elayout.setEmptyButtonClickListener(new ReloadClickListener(this));
        mAdapter.setOnItemOptionClickListener(new ClassGroupInfoAdapter.OnItemOptionClickListener() {
            @Override
            public void onDeleteClick(String moments_id) {
                showDeleteDialog(moments_id);
            }
        });
    }

    @Override
    protected void bindData() {
        elayout.showLoading();
        getData();
    }

    /** Loads the moment and shows it, or the empty / error state. */
    void getData() {
        mPresenter.getMomentDetail(mMomentId, new IClassMomentDetailCallback() {
            @Override
            public void onSuccess(MomentEntity entity) {
                mAdapter.setData(entity);
                elayout.showContent();
            }

            @Override
            public void onEmpty() {
                elayout.showEmpty();
            }

            @Override
            public void onFailed(Throwable throwable) {
                boolean shown = DataExceptionUtils.showException(throwable);
                elayout.setErrorMessage(getString(shown ? R.string.msg_net_exception : R.string.msg_load_data_error));
                elayout.showError();
            }
        });
    }

    private void showDeleteDialog(final String momentId) {
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.misc_dialog_delete_moment);
        dialog.setPositiveButton(R.string.action_common_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mPresenter.deleteMoment(momentId, new IClassGroupOptView() {
                    @Override
                    public void onSuccess() {
                        SingletonToastUtils.showToast(R.string.delete_success);
                        EventBus.getDefault().post(new DeleteClassGroupEvent(momentId));
                        finish();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        if (!DataExceptionUtils.showException(throwable)) {
                            SingletonToastUtils.showToast(R.string.delete_fail);
                        }
                    }

                    @Override
                    public void unreadMessageDataSucess(PushMessageCollection collection) {
                    }
                });
            }
        });
        dialog.setNegativeButton(R.string.action_common_cancel, new DismissClickListener(this, dialog));
        dialog.show();
    }
}
