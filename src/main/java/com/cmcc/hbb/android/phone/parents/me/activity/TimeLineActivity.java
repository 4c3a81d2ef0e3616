/*
 * Shows a scrolling timeline of entries with sticky section headers, pull-to-refresh, paged
 * loading and per-item deletion. initViews builds the list, adapter, empty-state layout and
 * loading dialog. registerListener connects gestures and buttons to refreshData, loadMoreData and
 * the presenter's delete call. bindData creates the presenter and starts the first load. The code
 * needs initViews to run before registerListener and bindData, since both use mAdapter and
 * mEmptyLayout; three inner callbacks turn presenter results into adapter changes, load-more state
 * and the empty, error or content view.
 */
package com.cmcc.hbb.android.phone.parents.me.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.me.adapter.BabyFusionAdapter;
import com.cmcc.hbb.android.phone.parents.me.presenter.TimeLinePresenter;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.IOptTimeLine;
import com.cmcc.hbb.android.phone.parents.me.viewinterface.ITimeLineCallback;
import com.hx.hbb.phone.hbbcommonlibrary.event.DeleteClassGroupEvent;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.mine.responseentity.TimeLineEntity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this ARouter path so other screens can open it by route rather than by class.
 */
@Route(path = "/baby/timeline")
public class TimeLineActivity extends BaseParentsActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.titleBar)
    BaseTitleBar titleBar;

    /**
     * Wraps swipeRefreshLayout and switches the screen between loading, empty, error and content
     * states.
     */
    EmptyLayout mEmptyLayout;
    //Dialog
    private LoadingDialog mLoadingDialog;

    // 成员变量
    private BabyFusionAdapter mAdapter;
    // Presenter
    protected TimeLinePresenter mPresenter;

    // 列表管理器对象 竖向
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_timeline;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // 刷新动画
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.progress_color));

        // 设置布局管理器
        mLinearLayoutManager = new LinearLayoutManager(this);
        // 设置管理器默认为竖向
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter must exist before initStickyRecycler, because the header decoration is built
        // from it.
        mAdapter = new BabyFusionAdapter(this);
        recyclerView.setAdapter(mAdapter);
        initStickyRecycler();

        // Both the error and the empty state show a button, so either one lets the user retry.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setShowErrorButton(true);
        mEmptyLayout.setShowEmptyButton(true);
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        titleBar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override public void onItemClick(BaseTitleBar bar, int id) {
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        //swipelayout刷新的事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                refreshData();
            }
        });
        //上拉加载
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }
        });

        // Shows loading first; RefreshCallback later replaces it with content, the empty view or
        // the error view.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        // The listener's type argument is ignored: every opt starts a delete, passed on as type 1
        // with the tapped position. The loading dialog shown here is dismissed by both outcomes of
        // TimelineOptCallback.
        mAdapter.setOnItemOptListener(new BabyFusionAdapter.OnItemOptListener() {
            @Override
            public void onOpt(TimeLineEntity timeLineEntity, int type, int position) {

                mLoadingDialog.show();
                mPresenter.deleteTimeline(timeLineEntity.get_id(),
                    new TimelineOptCallback(1, position));

            }
        });

    }

    @Override
    protected void bindData() {
        // The presenter is given a transformer bound to the DESTROY event. refreshData and the
        // delete listener use mPresenter, so they rely on this assignment having run.
        mPresenter = new TimeLinePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        refreshData();
    }


    /**
     * Always reloads the first page through RefreshCallback, which replaces the adapter's data
     * rather than appending to it.
     */
    final void refreshData() {

        mPresenter.getTimeLineList(new RefreshCallback());
    }

    /**
     * The cursor for the next page is the created_at value of the last loaded item, sent as a
     * string. For example, a last item with created_at 1500 requests "1500".
     */
    private void loadMoreData() {

       long minPos = 0;
       int adapterDataSize = mAdapter.getDatas().size();
         if (adapterDataSize > 0) {
            TimeLineEntity timeLineEntity = mAdapter.getDatas().get(adapterDataSize - 1);
            minPos = timeLineEntity.getCreated_at();
        }
        // A zero cursor, from an empty list or an item whose created_at is 0, is sent as "1"
        // instead.
        if (minPos == 0) {
            minPos = 1;
        }
        mPresenter.getMoreTimeLineList(minPos + "", new LoadMoreCallback());
    }

    private void initStickyRecycler() {
        // 添加粘性布局
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        recyclerView.addItemDecoration(headersDecor);

        // Add sticky header as a touch listener
        StickyRecyclerHeadersTouchListener touchListener =
            new StickyRecyclerHeadersTouchListener(recyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
            new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                @Override public void onHeaderClick(View header, int position, long headerId) {
                }
            });
        recyclerView.addOnItemTouchListener(touchListener);

        // Only full-change notifications reach onChanged; range notifications go to other observer
        // methods, which are not overridden here, so they leave the cached headers unchanged.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }

    /**
     * Handles results of refreshData; every path stops the swipe spinner.
     */
    private class RefreshCallback implements ITimeLineCallback{

        @Override public void onSuccess(List<TimeLineEntity> datas) {
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.swapData(datas);
            // A page of fewer than 10 items is taken as the last one. For example, 7 items sets
            // hasMore to false and stops further load-more requests, while 10 items keeps
            // load-more enabled.
            if (datas.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mEmptyLayout.showContent();
        }

        @Override public void onEmpty() {
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }

        /**
         * The error view is shown only when the list holds no items; otherwise the loaded entries
         * stay visible. The flag returned by showException picks the network message over the
         * generic load-failure message.
         */
        @Override public void onFailed(Throwable e) {
            boolean isShowErrorToast = DataExceptionUtils.showException(e);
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

    /**
     * Handles results of loadMoreData by appending to the adapter. Unlike a refresh, there is no
     * size threshold: only an empty page ends paging, so a short page still allows one more
     * request.
     */
    private class LoadMoreCallback implements ITimeLineCallback{

        @Override public void onSuccess(List<TimeLineEntity> datas) {
            mAdapter.addAll(datas);
            if (datas.size() == 0) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }

        }

        @Override public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }


        @Override public void onFailed(Throwable e) {
            DataExceptionUtils.showException(e);
            // Puts the load-more footer into its error state.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }
    }

    private class TimelineOptCallback implements IOptTimeLine {
        private int optType;
        private int position;
        private TimeLineEntity entity;

        /**
         * The entity is read from the adapter at construction time, so position must be a valid
         * index into the current list, or get throws.
         */
        public TimelineOptCallback(int optType, int position) {
            this.optType = optType;
            this.position = position;
            this.entity = mAdapter.getDatas().get(position);
        }

        @Override public void onSuccess() {
            switch (optType){
                case 1:
                    mLoadingDialog.dismiss();
                    SingletonToastUtils.showLongToast(R.string.msg_delete_success);

                    // Use the entity captured when the delete was started, because the list may
                    // have been refreshed or shifted since then.
                    TimeLineEntity timeLineEntity = entity;
                    //发布删除群组的event
                    EventBus.getDefault().post(new DeleteClassGroupEvent(timeLineEntity.get_id()));

                    // The item is looked up by id in the current list, so a refresh in between
                    // does not remove a different entry.
                    for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                        // Ids are compared through their string forms.
                        if (String.valueOf(mAdapter.getDatas().get(i).get_id())
                            .equals(String.valueOf(timeLineEntity.get_id()))) {
                            mAdapter.removeAt(i);
                            break;
                        }
                    }

                    // Removing the last remaining item switches the screen to the empty view.
                    if(mAdapter.getCount() == 0){
                        mEmptyLayout.showEmpty();
                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * On failure the item stays in the list. The delete-failed toast appears only when
         * showException did not already show a message.
         */
        @Override public void onFailed(Throwable e) {
            mLoadingDialog.dismiss();
            boolean isShowErrorToast = DataExceptionUtils.showException(e);
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.msg_delete_fail);
            }
        }
    }
}
