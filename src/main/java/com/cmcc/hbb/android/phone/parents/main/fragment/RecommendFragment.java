/*
 * Shows a paged list of recommended items inside a sticky scrolling parent, fetched through
 * BabyPresenter ten at a time. initViews builds the loading dialog and adapter, registerListener
 * attaches load-more and item-click handlers to them, and bindData creates the presenter and
 * starts the first fetch. That order matters because each later step uses fields set by the
 * earlier ones. A refresh resets the page counter to 0 and replaces the list through
 * RefreshCallback, while reaching the list's end raises the counter and appends through
 * LoadMoreCallback. Both callbacks tell the load-more container whether a full page came back,
 * which decides whether more pages are offered.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.cmcc.hbb.android.phone.parents.main.IRefreshListener;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.CommendAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.ICommendCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.ItemDivider;
import com.telvavex.hbb.android.common.utils.KLog;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.responseentity.CommendEntity;
import com.telvavex.hbb.data.baby.responseentity.FeaturesEntity;
import com.telvavex.hbb.data.baby.responseentity.NewestEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

public class RecommendFragment extends BaseHbbFragment implements IRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    /**
     * Supplied from outside through setScrollRootView and possibly still null when callbacks run,
     * hence the null checks below.
     */
    private RefreshStickyNavLayout mStickyNavLayout;

    private CommendAdapter  mCommendAdapter;

    private BabyPresenter   mBabyPresenter;

    /**
     * Zero-based page index sent to the presenter: reset by refreshData, raised before each
     * load-more, and lowered again when that load fails.
     */
    private int             mPager      = 0;

    private LoadingDialog   mLoadingDialog;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_recommend;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(getContext());
        initRecommend();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainer) {
                loadMoreData();
            }
        });
        // A tap opens the item's URL in a web page activity; the entity's wrapped object is cast
        // according to the click type.
        mCommendAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<CommendEntity>() {
            @Override
            public void onOpt(View v, CommendEntity entity, int optType, int position) {
                String url = null;
                // newest item, or features item
                if (optType == CommendAdapter.OPT_TYPE_NEWEST_CLICK) {
                    NewestEntity newestEntity = (NewestEntity) entity.getEntity();
                    url = newestEntity.getUrl();
                } else if (optType == CommendAdapter.OPT_TYPE_FEATURES_CLICK) {
                    FeaturesEntity newestEntity = (FeaturesEntity) entity.getEntity();
                    url = newestEntity.getUrl();
                }
                // If optType matches neither click type, url stays null and is still passed on.
                PureH5Activity.showActivity(getContext(), url, false);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        mLoadingDialog.show(R.string.action_loading);
        // The presenter is tied to the fragment's DESTROY event. refreshData calls it, so it must
        // exist before onFragmentVisible or onRefresh reach refreshData.
        mBabyPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        refreshData();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        // Each time the page becomes visible, it hands its list to the sticky parent again and
        // reloads from page 0 with the dialog shown.
        mStickyNavLayout.setRecycler(recyclerView);
        mLoadingDialog.show(R.string.action_loading);
        refreshData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onRefreshLocal() {

    }

    @Override
    public void delData(long id) {

    }

    @Override
    public void onChangeView() {
        mStickyNavLayout.setRecycler(recyclerView);
    }

    private void initRecommend() {
        // The sticky parent may not be set yet at this point; onFragmentVisible and onChangeView
        // hand the list over later.
        if (mStickyNavLayout != null) {
            mStickyNavLayout.setRecycler(recyclerView);
        }
        mCommendAdapter = new CommendAdapter(getContext());
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new ItemDivider(getContext(), R.drawable.item_divider));
        recyclerView.setAdapter(mCommendAdapter);
    }

    public void setScrollRootView(RefreshStickyNavLayout scrollRootView) {
        mStickyNavLayout = scrollRootView;
    }

    private void refreshData() {
        mPager = 0;
        // Page size is fixed at 10, which matches the size checks in both callbacks.
        mBabyPresenter.getCommends(mPager, 10, new RefreshCallback());
    }

    private void loadMoreData() {
        // The counter is raised before the request and undone on failure. Example: after a refresh
        // at 0, two loads ask for pages 1 and 2; if page 2 fails, the counter drops back to 1, so
        // the next attempt asks for 2 again.
        mPager++;
        mBabyPresenter.getCommends(mPager, 10, new LoadMoreCallback());
    }

    private class RefreshCallback implements ICommendCallback {

        @Override
        public void onSuccess(List<CommendEntity> entities) {
            mLoadingDialog.dismiss();
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "推荐-mStickyNavLayout null");
            }
            mCommendAdapter.replaceAll(entities);
            // Fewer than 10 items means the last page was reached, so the container stops offering
            // load-more. For example, 7 items end paging, while exactly 10 let the next scroll ask
            // for page 1.
            if (entities.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "推荐-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // The error is shown only while the fragment is visible to the user. The load-more
            // footer still goes to its error state and the list to its empty view either way.
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(throwable);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
            mCommendAdapter.showEmpty();
        }

        @Override
        public void onEmpty() {
            if (mStickyNavLayout != null) {
                mStickyNavLayout.setRefreshComplete();
            } else {
                KLog.d("refresh", "推荐-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            mCommendAdapter.showEmpty();
        }
    }

    private class LoadMoreCallback implements ICommendCallback {

        @Override
        public void onSuccess(List<CommendEntity> entities) {
            // When the list is showing its empty state, for example after a failed refresh, the
            // new page replaces it instead of being appended.
            if (mCommendAdapter.isShowingEmpty()) {
                mCommendAdapter.replaceAll(entities);
            } else {
                mCommendAdapter.addAll(entities);
            }
            if (entities.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The guard keeps the counter from going below 0.
            if (mPager > 0) {
                mPager--;
            }
            if (mIsVisibleToUser) {
                DataExceptionUtils.showException(throwable);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page ends paging without changing the counter or the list.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }
}
