/*
 * Screen that lists check-in records, fetched through a CheckinPresenter, in a RecyclerView, with
 * an EmptyLayout that switches between loading, empty, error and content states. After the layout
 * is set up, bindData marks attendance messages as read when the screen was opened from a
 * notification, shows loading and makes the first request. Pull to refresh, the empty and error
 * buttons, and a new intent all call refreshData again. Each result arrives in GetRecordCallBack,
 * which updates the EmptyLayout and adapter, stops the refresh spinner and, on success, posts a
 * ShowTipEvent on the default EventBus.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.checkinnew.adapter.CheckinRecordAdapter;
import com.cmcc.hbb.android.phone.parents.checkinnew.event.ShowTipEvent;
import com.cmcc.hbb.android.phone.parents.checkinnew.presenter.CheckinPresenter;
import com.cmcc.hbb.android.phone.parents.checkinnew.viewinterface.IGetView;
import com.cmcc.hbb.android.phone.parents.msgcenter.presenter.MsgCenterPresenter;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.data.checkin.responseentity.CheckinRecordEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 考勤记录
 */
@Route(path = "/attendance/checkin_record")
public class CheckinRecordActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Not bound from the layout; it is built in initViews around refreshLayout, so it stays null
     * until then.
     */
    EmptyLayout mEmptyLayout;

    private CheckinRecordAdapter mAdapter;
    public static final String EXTRA_NOTIFICATION = "notification";

    /**
     * Read once from the launching intent in initParams; it is false when the extra is absent.
     */
    private boolean isFromNotification;
    private CheckinPresenter mPresenter;

    /**
     * 考勤记录
     *
     * @param fromContext
     * @param notification true : 从通知菜单栏点击进来
     */
    public static Intent newInstence(Context fromContext, boolean notification) {
        Intent intent = new Intent(fromContext, CheckinRecordActivity.class);
        // initParams reads this extra back under the same key.
        intent.putExtra(EXTRA_NOTIFICATION, notification);
        return intent;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.kaoqin_activity_checkin_record;
    }

    @Override
    protected void initParams() {
        isFromNotification = getIntent().getBooleanExtra(EXTRA_NOTIFICATION, false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        // Must be created here, before bindData and registerListener run, because both of them use
        // it.
        mEmptyLayout = new EmptyLayout(this, refreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setShowLoadingButton(true);
        mAdapter = new CheckinRecordAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        //如果是从通知菜单进来，标记已读
        if (isFromNotification) {
            // The presenter is tied to this screen's DESTROY event and given a null callback, so
            // the result of marking messages read is not handled here.
            MsgCenterPresenter msgCenterPresenter = new MsgCenterPresenter(bindUntilEvent(ActivityEvent.DESTROY));
            msgCenterPresenter.setAllAttendanceReaded(null); // 这里不需要回调
        }
        //获取数据
        mEmptyLayout.showLoading();
        // Created before refreshData runs, because refreshData uses it; every later refresh reuses
        // this instance.
        mPresenter = new CheckinPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        refreshData();
    }

    final void refreshData() {
        // Each request gets a new callback instance, and the result comes back through its
        // onSuccess or onFailed.
        mPresenter.getCheckinRecord(new GetRecordCallBack());
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener((titleBar, itemId) -> {
            if (itemId == R.id.left_layout) {
                finish();
            }
        });
        // Pull to refresh reloads without calling showLoading, unlike the buttons and onNewIntent,
        // so the swipe spinner alone shows progress.
        refreshLayout.setOnRefreshListener(this::refreshData);
        mEmptyLayout.setEmptyButtonClickListener(new CheckinRecordActivity$3(this));
        mEmptyLayout.setErrorButtonClickListener(new CheckinRecordActivity$4(this));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mEmptyLayout.showLoading();
        refreshData();
    }


    public class GetRecordCallBack implements IGetView {

        @Override
        public void onSuccess(List<CheckinRecordEntity> datas) {
            // An empty list shows the empty view and leaves the adapter's current items unchanged.
            if (datas.size() == 0) {
                mEmptyLayout.showEmpty();
            } else {
                mEmptyLayout.showContent();
                mAdapter.swapData(datas);
            }
            refreshLayout.setRefreshing(false);

            //发个event，告知loadRecord成功
            ShowTipEvent event = new ShowTipEvent();
            event.mIfLoadRecordSuccess = true;
            // Posted after every success, including an empty list.
            EventBus.getDefault().post(event);

        }

        @Override
        public void onFailed(Throwable throwable) {
            // The returned flag picks the error text: true gives the network message, false gives
            // the generic load-error message.
            boolean ifConnetNet = DataExceptionUtils.showException(throwable);
            // If items are already listed, a failure keeps them on screen and stops the spinner. The
            // error view appears only when nothing is listed.
            if (mAdapter.getItemCount() == 0) {
                if (ifConnetNet) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            } else {
                mEmptyLayout.showContent();
            }
            refreshLayout.setRefreshing(false);
        }

    }
}
