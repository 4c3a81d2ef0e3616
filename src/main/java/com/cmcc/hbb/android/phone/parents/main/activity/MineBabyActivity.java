/*
 * Screen that lists the parent's babies in a RecyclerView wrapped by an EmptyLayout. initViews
 * builds the list, adapter and layout states, registerListener wires the title bar, the empty and
 * error buttons and the two-tab switcher and subscribes to EventBus, and bindData creates the
 * presenter and starts the first load. loadData shows the loading state and hands a
 * MineBabyListCallback to the presenter, whose three outcomes switch the layout to content, error
 * or empty. Reload events refetch the list and baby-update events patch the adapter until
 * onDestroy unsubscribes.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.event.BabyInfoUpdatedEvent;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.MineBabyAdapter;
import com.cmcc.hbb.android.phone.parents.main.event.NextBabyCreatedEvent;
import com.cmcc.hbb.android.phone.parents.main.event.ReloadDataEvent;
import com.cmcc.hbb.android.phone.parents.main.model.MineBabyDataModel;
import com.cmcc.hbb.android.phone.parents.main.presenter.MinePresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IMineBabyListCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.PageTabView;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * "我的宝贝"列表页
 * <p>
 */
@Route(path = "/mine/mine_baby")
public class MineBabyActivity extends BaseParentsActivity {

    @BindView(R.id.ptvTab)
    PageTabView ptvTab;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindString(R.string.empty_common_not_create_baby)
    String empty_common_not_create_baby;

    /**
     * Null until bindData; loadData dereferences it, so no load may start before bindData runs.
     */
    private MinePresenter mPresenter;
    private MineBabyAdapter mAdapter;
    /**
     * Created in initViews; registerListener and loadData both use it, so initViews must come
     * first.
     */
    private EmptyLayout mEmptyLayout;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_mine_baby;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new MineBabyAdapter(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this, 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);

        mEmptyLayout = new EmptyLayout(this, recyclerView);
        // The empty state shows only the message set below, without its button.
        mEmptyLayout.setShowEmptyButton(false);
        mEmptyLayout.setEmptyMessage(empty_common_not_create_baby);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        // Subscribers below can run only between this call and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleBar.setOnItemClickListener((colorTitleBar, viewId) -> {
            if (viewId == R.id.left_layout) {
                finish();
            }
        });
        mEmptyLayout.setEmptyButtonClickListener(new MineBabyActivity$2(this));
        mEmptyLayout.setErrorButtonClickListener(new MineBabyActivity$3(this));
        // Index 0 opens baby creation, index 1 opens invite-code acceptance, and any other index
        // does nothing.
        ptvTab.setOnTabChangedListener(selectedIndex -> {
            if (selectedIndex == 0) {
                CreateBabyActivity.showActivity(this);
            } else if (selectedIndex == 1) {
                Intent intent = new Intent(this, AcceptInviteCodeActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Presenter work is bound to the DESTROY event, so its results stop arriving once the
        // activity is destroyed.
        mPresenter = new MinePresenter(this.bindUntilEvent(ActivityEvent.DESTROY));
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops reload events from reaching a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    final void loadData() {
        // Each load starts from the loading state; the callback later replaces it with content,
        // error or empty.
        mEmptyLayout.showLoading();
        mPresenter.getMineBabyList(new MineBabyListCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(ReloadDataEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void reloadData(NextBabyCreatedEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onBabyInfoUpdateed(BabyInfoUpdatedEvent event) {
        // Only the adapter data is swapped; the list is not fetched again.
        mAdapter.swapMainBabyData(event.mEntity);
    }

    private class MineBabyListCallback implements IMineBabyListCallback {

        @Override
        public void onSuccess(List<MineBabyDataModel> datas) {
            // The list is replaced as a whole, so a reload never duplicates entries.
            mAdapter.replaceAll(datas);
            mEmptyLayout.showContent();
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A true result selects the network-error message and false the generic load-error
            // message; either way the error state is shown next.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (isShowErrorToast){
                mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
            }else {
                mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
            }
            mEmptyLayout.showError();
        }

        @Override
        public void onEmpty() {
            // Shows the "no baby created" message set in initViews.
            mEmptyLayout.showEmpty();
        }
    }
}
