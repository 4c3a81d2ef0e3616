/*
 * Shows the signed-in user's coin ledger: a header total plus a paged list of scored entries,
 * refreshed by pull-down and extended by scrolling to the end. The lifecycle hooks run in a set
 * order: intent params are read first, then views and the adapter are built, then data is bound
 * and the first request is sent, then listeners are wired. Every request goes through
 * IntegralPresenter with a pair of finish-time positions and a page number. Each result comes back
 * to one of two callback classes, which move the rows into ShellDetailAdapter and switch the
 * EmptyLayout between loading, content, empty and error.
 */
package com.cmcc.hbb.android.phone.integral.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailDataEntity;
import com.cmcc.hbb.android.phone.data.integral.common.responseentity.IntegralDetailEntity;
import com.cmcc.hbb.android.phone.integral.common.adapter.ShellDetailAdapter;
import com.cmcc.hbb.android.phone.integral.common.base.activity.BaseIntegralActivity;
import com.cmcc.hbb.android.phone.integral.common.presenter.IntegralPresenter;
import com.cmcc.hbb.android.phone.integral.common.util.DataExceptionUtils;
import com.cmcc.hbb.android.phone.integral.common.viewinterface.IIntegralDetailCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.activities.BaseH5Activity;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.yunshangyun.parents.R;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

/**
 * 孩币明细.
 */

public class ShellDetailActivity extends BaseIntegralActivity {
    private static final String PARAMS_SHELL_NUM = "params_shell_num";

    /**
     * Starts this screen from any Context, carrying the caller's total as a string extra that
     * initParams reads back under the same key.
     */
    public static void showActivity(Context context,String mShellNum) {
        Intent intent = new Intent(context, ShellDetailActivity.class);
        intent.putExtra(PARAMS_SHELL_NUM,mShellNum);
        context.startActivity(intent);
    }

    @BindView(R.mipmap.icon_video_monitor)
    ColorTitleBar titleBar;
    @BindView(R.mipmap.iv_bottom_shadow)
    TextView tvShell;
    @BindView(R.mipmap.icon_request_for_absence)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.mipmap.icon_home_list_family_course)
    RecyclerView recyclerView;
    @BindView(R.mipmap.icon_customization)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    private IntegralPresenter mPresenter;
    private EmptyLayout mEmptyLayout;
    private ShellDetailAdapter mAdapter;
    /**
     * Holds the raw total passed in the intent, which can be null when the caller sent none.
     */
    private String mShellNum; //个人总积分
    /**
     * Page counter sent with every request. refreshData resets it to 1 and each successful
     * response adds 1, so after the first refresh succeeds the first load-more sends page 2.
     */
    private int mCurrent_page = 1;

    @Override
    protected int onLayoutInflater() {
        return com.cmcc.hbb.android.phone.integral.R.layout.activity_sell_detail;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mShellNum = getIntent().getStringExtra(PARAMS_SHELL_NUM);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.cmcc.hbb.android.phone.integral.R.color.refresh_layout_bg));
        mAdapter = new ShellDetailAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(recycleViewDivider);
        recyclerView.setAdapter(mAdapter);
        // Wraps the swipe layout so that loading, empty and error states replace the list area;
        // registerListener relies on it existing by then.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.empty_not_shelldetail));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Requests made through the presenter are tied to this activity's DESTROY event by
        // RxLifecycle, so a response that arrives after the activity is destroyed is dropped.
        mPresenter = new IntegralPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        // Shows "0" until the server total arrives; an empty or missing extra would otherwise
        // leave the label blank.
        tvShell.setText(TextUtils.isEmpty(mShellNum)?"0":mShellNum);
        // Needs mAdapter and mEmptyLayout from initViews and mPresenter from the line above, so
        // this call has to stay after them.
        refreshData();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar colorTitleBar, int id) {
                if (id == com.cmcc.hbb.android.phone.integral.R.id.left_layout) {
                    finish();
                } else if (id == com.cmcc.hbb.android.phone.integral.R.id.center_icon) {
                    //跳到规则说明页
                    String integralHelpUrl = "http://help.example/#/integral_help";
                    BaseH5Activity.showActivity(ShellDetailActivity.this, integralHelpUrl, getString(com.cmcc.hbb.android.phone.integral.R.string.title_rule_desc));
                }
            }
        });
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        //加载更多
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler) {
                loadMoreData();
            }
        });

        //没数据或失败降级图标点击
        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    /**
     * Fetches rows newer than the ones already shown. With an empty list it shows the loading view
     * and sends max_pos "0". Otherwise it sends the first row's finish_time as max_pos, and the
     * callback inserts the result at the head.
     */
    private void refreshData() {
        mCurrent_page = 1;
        String min_pos = "0";
        String max_pos = "0";
        // The full-screen loading view appears only on a first load; with rows already on screen
        // the swipe spinner is the only indicator.
        if (mAdapter.getCount()<=0) {
            mEmptyLayout.showLoading();
        } else {
            max_pos = mAdapter.getMaxpos();
        }
        mPresenter.getIntegralDetailsN(max_pos,min_pos,mCurrent_page,new IntegralRefreshDataBack());
    }

    /**
     * Fetches older rows, sending the last row's finish_time as min_pos with max_pos "0". The
     * result is appended to the tail and the current page number goes with the request.
     */
    private void loadMoreData() {
        String min_pos = mAdapter.getMinpos();
        String max_pos = "0";
        mPresenter.getIntegralDetailsN(max_pos,min_pos,mCurrent_page,new IntegralLoadMoreDataBack());
    }

    /**
     * Handles load-more results by appending rows to the end of the list and telling the container
     * whether more rows may follow.
     */
    class IntegralLoadMoreDataBack implements IIntegralDetailCallback {

        @Override
        public void onSuccess(IntegralDetailDataEntity integralDetailDataEntity) {
            List<IntegralDetailEntity> integralDetailEntitys = integralDetailDataEntity.getItems();
            // Ten is the page size this check assumes. A batch of 7 passes false as the second
            // argument and stops further load-more, while a batch of 10 passes true and keeps it
            // on.
            if (integralDetailEntitys.size()<10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(integralDetailEntitys);
            mEmptyLayout.showContent();
            mCurrent_page++;
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // Ends the load-more state. The error view is shown only when nothing is listed, so a
            // failed page never hides rows already on screen.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
            if (mAdapter.getCount() <= 0) {
                mEmptyLayout.showError();
            }
        }
    }

    /**
     * Handles refresh results by updating the total, inserting new rows at the head and stopping
     * the swipe spinner on every outcome.
     */
    class IntegralRefreshDataBack implements IIntegralDetailCallback {

        @Override
        public void onSuccess(IntegralDetailDataEntity integralDetailDataEntity) {
            swipeRefreshLayout.setRefreshing(false);
            // Replaces the intent-supplied total with the server's value on each successful
            // refresh.
            tvShell.setText(""+integralDetailDataEntity.getTotal());
            // The first page says whether older rows follow, as a page loaded at the end does.
            if (mAdapter.getCount() <= 0) {
                loadMoreRecylerContainer.loadMoreFinish(false, integralDetailDataEntity.getItems().size() >= 10);
            }
            // Uses a head insert because refresh asks only for rows newer than the current first
            // row.
            mAdapter.addAllInHead(integralDetailDataEntity.getItems());
            mEmptyLayout.showContent();
            mCurrent_page++;
        }

        @Override
        public void onEmpty() {
            // An empty refresh with rows already listed keeps them; the empty view is shown only
            // when the list has nothing.
            if (mAdapter.getCount() <= 0) {
                mEmptyLayout.showEmpty();
            }
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The returned flag chooses the message: true gives the network-exception text, false
            // gives the generic load-failure text. Either message is shown only when the list is
            // empty.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (mAdapter.getCount() <= 0) {
                if (isShowErrorToast) {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(com.cmcc.hbb.android.phone.integral.R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
