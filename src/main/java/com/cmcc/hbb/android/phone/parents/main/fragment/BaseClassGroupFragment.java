/*
 * Shows a paged list of class groups in a swipe-to-refresh RecyclerView, filled through a
 * ClassGroupPresenter, with an EmptyLayout overlay that shows loading, empty or error states based
 * on how many items the adapter holds. Subclasses supply the adapter; mClassGroupType is sent as a
 * string in every request but is never assigned here. A refresh replaces the whole list and resets
 * paging, while load-more asks for items past the adapter's minimum position and appends them.
 * EventBus messages update or remove single entries; the registration made in initViews is undone
 * in onDestroy.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.main.adapter.BaseClassGroupAdapter;
import com.cmcc.hbb.android.phone.parents.main.model.DetailBackEntity;
import com.cmcc.hbb.android.phone.parents.main.presenter.ClassGroupPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IClassGroupCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.ClassGroupListParam;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseClassGroupFragment extends BaseHbbFragment {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    protected int mClassGroupType;
    protected ClassGroupPresenter mPresenter;
    protected BaseClassGroupAdapter mAdapter;
    private EmptyLayout mEmptyLayout;
    protected LoadingDialog mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_base_class_group;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registering here is what lets classGroupDataChangeed receive events; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.refresh_layout_bg));
        mLoadingDialog = new LoadingDialog(getContext());
        mLoadingDialog.setCanceledOnTouchOutside(false);
        // The EmptyLayout is attached over the swipe layout so it can swap the list for loading,
        // empty or error views.
        mEmptyLayout = new EmptyLayout(getContext(), swipeRefreshLayout);
        // getAdapter is called once, and the result is used by every later list method, so it must
        // not return null.
        mAdapter = getAdapter();
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 10.0F);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(mAdapter);
        // Requests made through the presenter are bound to the fragment's DESTROY event, so their
        // results are not delivered after that.
        mPresenter = new ClassGroupPresenter(bindUntilEvent(FragmentEvent.DESTROY));
    }

    @Override
    protected void registerListener() {
        super.registerListener();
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

    @Override
    protected void bindData() {
        super.bindData();
        // The first load runs here, after initViews has created the adapter, presenter and empty
        // layout that refreshData relies on.
        refreshData();
    }

    final void refreshData() {
        int dataSize = mAdapter.getDataSize();
        // The full-screen loading view is shown only when the list is empty; with items present,
        // only the swipe spinner shows progress.
        if (dataSize <= 0)
            mEmptyLayout.showLoading();
        // No position is passed, so this requests the first page.
        ClassGroupListParam param = new ClassGroupListParam(mClassGroupType + "");
        mPresenter.getClassGroupData(param, new RefreshCallback());
    }

    private void loadMoreData() {
        // The adapter's minimum position marks where the next page starts.
        ClassGroupListParam param = new ClassGroupListParam(mClassGroupType + "", mAdapter.getMin_Pos());
        mPresenter.getClassGroupData(param, new LoadMoreCallback());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void classGroupDataChangeed(DetailBackEntity entity) {
        // A state of 1 updates the matching entry and 2 deletes it; any other state is ignored.
        if (entity.getState() == 1) {
            mAdapter.updateClassGroup(entity.getClassGroupEntity());
        } else if (entity.getState() == 2) {
            mAdapter.deleteClassGroup(entity.getClassGroupEntity());
            // Deleting the last entry switches to the empty view, because no reload happens here.
            if (mAdapter.getDataSize() <= 0)
                mEmptyLayout.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract BaseClassGroupAdapter getAdapter();

    /**
     * Handles first-page results: it stops the swipe spinner, replaces the list, and resets
     * load-more.
     */
    private class RefreshCallback implements IClassGroupCallback{

        @Override
        public void onSuccess(List<ClassGroupEntity> datas) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.replaceAll(datas);
            mEmptyLayout.showContent();
            // Fewer than 10 items is taken to mean the last page, so the second argument (more may
            // follow) is false: 7 items gives false, and 10 gives true.
            if (datas.size() < 10)
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            else
                loadMoreRecylerContainer.loadMoreFinish(false, true);
        }

        @Override
        public void onFailed(Throwable throwable) {
            swipeRefreshLayout.setRefreshing(false);
            int dataSize = mAdapter.getDataSize();
            // The error view replaces the list only when nothing is shown yet; otherwise the old
            // items stay visible.
            if (dataSize <= 0)
                mEmptyLayout.showError();
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(throwable);
            }
            // After a failed refresh, load-more is marked as failed and then closed, so no further
            // pages are requested until the next refresh.
            loadMoreRecylerContainer.loadMoreError(0, "");
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override
        public void onEmpty() {
            swipeRefreshLayout.setRefreshing(false);
            int dataSize = mAdapter.getDataSize();
            if (dataSize <= 0)
                mEmptyLayout.showEmpty();
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * Handles later pages; it leaves the swipe spinner and the empty layout alone, since the list
     * already has content.
     */
    private class LoadMoreCallback implements IClassGroupCallback{

        @Override
        public void onSuccess(List<ClassGroupEntity> datas) {
            if (datas.size() < 10)
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            else
                loadMoreRecylerContainer.loadMoreFinish(false, true);

            // Paging state is updated before the items are appended.
            mAdapter.addAll(datas);
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(throwable);
            }
            // A failed page leaves the current items in place and only marks load-more as failed.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }
}
