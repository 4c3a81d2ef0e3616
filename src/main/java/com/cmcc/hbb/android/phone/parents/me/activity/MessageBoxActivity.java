/*
 * Shows a paged list of message-box entries with swipe refresh and load-more. It also lets the
 * user open an entry's detail or publish a new one. bindData creates the presenter, shows loading
 * and calls refreshData, whose RefreshCallback replaces the adapter data. Load-more appends the
 * page after the last item's created_at through LoadMoreCallback. Detail and publish results with
 * code 201 remove or insert an entry locally, and a full reload happens only when the list becomes
 * empty.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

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
import com.cmcc.hbb.android.phone.parents.me.adapter.MessageBoxAdapter;
import com.cmcc.hbb.android.phone.parents.me.presenter.MessageBoxPresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IMessageBoxCallback;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.responseentity.MessageBoxEntity;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

@Route(path = "/baby/messagebox")
public class MessageBoxActivity extends BaseParentsActivity {

    /**
     * Request code for the detail screen; its result removes the deleted entry.
     */
    private final int REQUEST_CODE_DETAIL = 1;

    /**
     * Request code for the publish screen; its result inserts the new entry.
     */
    private final int REQUEST_CODE_PUBLISH = 2;

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Protected so the error and empty button listeners in this package can show loading before
     * reloading.
     */
    protected EmptyLayout mEmptyLayout;

    protected LoadingDialog mLoadingDialog;

    private MessageBoxAdapter mAdapter;

    /**
     * Null until bindData; refreshData and loadMoreData both need it.
     */
    private MessageBoxPresenter mPresenter;

    /**
     * Kept so the list can scroll to the top after a published entry is inserted.
     */
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_message_box;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title bar's right item shows the edit icon; its click arrives as right_layout and
        // opens the publish screen.
        titleBar.addRightItem(new TitleBarItem(ContextCompat.getDrawable(this, R.drawable.icon_titlebar_edit)));

        mAdapter = new MessageBoxAdapter(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));
        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(this);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_not_publish_message_box));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        //点击事件
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int itemId) {
                if (itemId == R.id.left_layout) {//返回
                    finish();
                } else if (itemId == R.id.right_layout) {//添加
                    // The result comes back in onActivityResult under REQUEST_CODE_PUBLISH.
                    startActivityForResult(new Intent(MessageBoxActivity.this, MessageBoxPublishActivity.class), REQUEST_CODE_PUBLISH);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }
        });
        // Both buttons show loading and call refreshData, with repeat clicks within one second
        // filtered out.
        mEmptyLayout.setErrorButtonClickListener(new MessageBoxActivity$4(this));
        mEmptyLayout.setEmptyButtonClickListener(new MessageBoxActivity$5(this));
        mAdapter.setOnItemOptListener(new MessageBoxAdapter.OnItemOptListener() {
            @Override
            public void onOpt(MessageBoxEntity entity, int optType, int position) {
                // Every optType and position open the same detail screen for the tapped entry.
                MessageBoxDetailActivity.showActivityForResult(MessageBoxActivity.this, REQUEST_CODE_DETAIL, entity);
            }
        });
    }

    @Override
    protected void bindData() {
        // bindData can run again from onActivityResult, which creates a new presenter each time.
        mPresenter = new MessageBoxPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 201 applies changes; any other result from either screen is ignored.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == 201) {//详情返回..
            String id = data.getStringExtra("message_box_mail_id");
            // The entry is removed locally; if none remain, bindData reloads from the server with
            // the loading view.
            mAdapter.deleteDataById(id);
            if (mAdapter.getCount() == 0) {
                bindData();
            }
        } else if (requestCode == REQUEST_CODE_PUBLISH && resultCode == 201) {//发布返回..
            MessageBoxEntity entity = data.getParcelableExtra("message_box_entity_obj");
            // Clears any empty or error view, since the list now holds at least one entry.
            mEmptyLayout.showContent();
            mAdapter.add(0, entity);
            mLinearLayoutManager.scrollToPosition(0);
        }
    }

    /**
     * Package-private so the button listeners can call it; RefreshCallback replaces the whole
     * list.
     */
    final void refreshData() {

        mPresenter.getRefreshMessageBoxList(new RefreshCallback());
    }

    private void loadMoreData() {
        // The load-more cursor is the last loaded entry's created_at, or 0 with no entries; a last
        // created_at of 1500 sends "1500".
        long created_at = 0;
        final int size = mAdapter.getDatas().size();
        if (size > 0) {
            MessageBoxEntity entity = mAdapter.getDatas().get(size - 1);
            created_at = entity.getCreated_at();
        }

        mPresenter.getMoreMessageBoxList(new LoadMoreCallback(), "" + created_at);
    }

    private class RefreshCallback implements IMessageBoxCallback {

        @Override
        public void onSuccess(List<MessageBoxEntity> datas) {
            mAdapter.swapData(datas);
            // A page under 10 items ends load-more: 7 items stop it, while 10 or more leave it
            // enabled.
            if (datas.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mEmptyLayout.showContent();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(Throwable e) {

            // The return value of showException picks which error message the error view shows.
            boolean isShowErrorToast = DataExceptionUtils.showException(e);
            // With entries already shown, a failed refresh keeps them and only stops the spinner.
            if (mAdapter.getCount() == 0) {
                if (isShowErrorToast) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.showError();
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private class LoadMoreCallback implements IMessageBoxCallback {

        @Override
        public void onSuccess(List<MessageBoxEntity> datas) {
            // Appended pages always re-enable load-more; the end is found only when a later page
            // is empty.
            mAdapter.addAll(datas);
            loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onFailed(Throwable e) {
            DataExceptionUtils.showException(e);
            // Marks the load-more attempt as failed with code 0 and an empty message.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }
    }
}
