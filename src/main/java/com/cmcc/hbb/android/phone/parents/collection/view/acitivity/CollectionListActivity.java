/*
 * Shows the user's collection entries as a paged list with pull-to-refresh, load-more and
 * long-press delete. bindData creates the presenter and starts the first load. Pull-to-refresh and
 * the error button call refreshData with a null cursor, and RefreshCallback replaces the whole
 * list. Load-more passes the adapter's getMinPos cursor, and LoadMoreCallback appends the page. A
 * batch of fewer than 10 rows ends paging. Deleting asks for confirmation, calls the presenter,
 * and OptCallback removes the row at the pressed position. registerListener depends on mAdapter
 * and mEmptyLayout, which initViews creates.
 */
package com.cmcc.hbb.android.phone.parents.collection.view.acitivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.CollectionEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.collection.ICollectionCallback;
import com.cmcc.hbb.android.phone.parents.collection.IOptCallback;
import com.cmcc.hbb.android.phone.parents.collection.adapter.CollectAdapter;
import com.cmcc.hbb.android.phone.parents.collection.presenter.MyCollectionPresenter;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.cmcc.hbb.android.phone.parents.main.event.SelectIndexEvent;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.trello.rxlifecycle.android.ActivityEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 我的收藏列表
 */
public class CollectionListActivity extends BaseParentsActivity {

    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built around swipeRefreshLayout in initViews. It switches the screen between the loading,
     * content, empty and error states.
     */
    EmptyLayout mEmptyLayout;
    LoadingDialog mLoadingDialog;
    /**
     * Created in bindData. The refresh, load-more and delete paths all go through it, so they need
     * bindData to have run first.
     */
    MyCollectionPresenter mPresenter;
    private CollectAdapter mAdapter;

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_collection_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.refresh_layout_bg));

        mAdapter = new CollectAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this));
        recyclerView.setAdapter(mAdapter);

        // swipeRefreshLayout is the view whose loading, empty and error states this layout
        // manages.
        mEmptyLayout = new EmptyLayout(this, swipeRefreshLayout);
        mEmptyLayout.setEmptyMessage(getString(R.string.empty_msg_no_collection));
        mEmptyLayout.setEmptyButtonText(getString(R.string.action_go_to_find));
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                // Only the left title item is handled; clicks on any other title bar id are
                // ignored.
                if (id == R.id.left_layout) {
                    // 回退按钮
                    finish();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        // Fires when the list reaches its end and load-more is still enabled by a previous
        // loadMoreFinish call.
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler container) {
                loadMoreData();
            }
        });

        // Repeated clicks on these listeners are filtered by FastClickBlockAspect
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the loading state before refetching, so the error view does not stay
                // up while the request runs.
                mEmptyLayout.showLoading();
                refreshData();
            }
        });

        mEmptyLayout.setEmptyButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a SelectIndexEvent with index 2 to the default EventBus, then closes this
                // screen.
                EventBus.getDefault().post(new SelectIndexEvent(2));
                finish();
            }
        });

        mAdapter.setOnItemClickListener(new CollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CollectionEntity entity) {
                String url = entity.getAddress();
                if (!TextUtils.isEmpty(url)) {
                    String param = "source_flag=mobile_fav";
                    if (url.indexOf("?") > 0) {
                        url = url + "&" + param;
                    } else {
                        url = url + "?" + param;
                    }
                }
                WebH5Activity.showWebActivity(CollectionListActivity.this, url);
            }

            @Override
            public void onItemLongClick(int position, CollectionEntity entity) {
                // Passes the entity id for the delete request and the adapter position for
                // removing the row afterwards.
                showDeleteDialog(entity.get_id(), position);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The presenter receives an rxlifecycle transformer that ends its subscriptions at the
        // DESTROY event.
        mPresenter = new MyCollectionPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mEmptyLayout.showLoading();
        // The first load uses getCollectionListLN, while later refreshes use getCollectionListN.
        // Both start from a null cursor and share RefreshCallback.
        mPresenter.getCollectionListLN(null, new RefreshCallback());
    }

    /**
     * A null cursor requests the list from the start, and RefreshCallback swaps in the result.
     */
    final void refreshData() {
        mPresenter.getCollectionListN(null, new RefreshCallback());
    }

    private void loadMoreData() {
        // The adapter's getMinPos value is sent as the cursor, so the next page continues after
        // the rows already shown.
        String minPos = mAdapter.getMinPos();
        mPresenter.getCollectionListN(minPos, new LoadMoreCallback());
    }

    /**
     * Handles a full reload: on success it replaces every row and resets the refresh spinner and
     * the load-more footer.
     */
    private class RefreshCallback implements ICollectionCallback {
        @Override
        public void onSuccess(List<CollectionEntity> datas) {
            mAdapter.swapData(datas);
            // 隐藏下拉刷新
            swipeRefreshLayout.setRefreshing(false);
            //更新视图内容
            mEmptyLayout.showContent();
            // A page of 10 is the threshold. For example, 7 rows gives loadMoreFinish(false,
            // false) and stops paging, while 10 or more gives (false, true) and keeps it on.
            if (datas.size() < 10) {//不足，表示没有更多数据了
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The returned flag chooses between the network message and the generic load error.
            // The error view replaces the list only when it has no rows; otherwise the rows
            // already shown stay visible.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (mAdapter.getCount() == 0) {
                if (isShowErrorToast) {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_net_exception));
                } else {
                    mEmptyLayout.setErrorMessage(getString(R.string.msg_load_data_error));
                }
                mEmptyLayout.setErrorButtonText(getString(R.string.error_button));
                mEmptyLayout.showError();
            }
            // 请求失败
            swipeRefreshLayout.setRefreshing(false);
            // Puts the footer into its error state so that a later load-more can be tried again.
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // Clears the adapter and turns off load-more, since nothing is left to page through.
            mAdapter.swapData(new ArrayList<CollectionEntity>());
            loadMoreRecylerContainer.loadMoreFinish(false, false);
            mEmptyLayout.showEmpty();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Handles a next page: it appends rows and never clears the list.
     */
    private class LoadMoreCallback implements ICollectionCallback {
        @Override
        public void onSuccess(List<CollectionEntity> datas) {
            // Uses the same 10-row threshold as a refresh. The footer state is set before the rows
            // are appended.
            if (datas.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(datas);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // On failure the rows already loaded stay, and only the footer shows the error.
            DataExceptionUtils.showException(throwable);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // An empty page just ends paging and leaves the list unchanged.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    /**
     * 删除收藏
     */
    private void showDeleteDialog(final String id, final int position){
        // Tapping outside or pressing cancel only closes the dialog. Pressing delete closes it,
        // shows the submitting dialog and sends the request.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.if_del);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mLoadingDialog.show(R.string.submitting);
                // Captures the row position at the time of the long press for use when the request
                // completes.
                mPresenter.deleteCollection(id, new OptCallback(position));
            }
        });
        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Completes a delete. Both outcomes dismiss the loading dialog first.
     */
    class OptCallback implements IOptCallback {
        private int poistion;

        public OptCallback(int position) {
            poistion = position;
        }

        @Override
        public void onSuccess() {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showLongToast(R.string.toast_common_opt_success);
            // Removes the row at the saved position. When this removes the last row, the empty
            // state replaces the list.
            mAdapter.removeAt(poistion);
            if (mAdapter.getCount() == 0) {
                mEmptyLayout.showEmpty();
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoadingDialog.dismiss();
            // The generic failure toast appears only when showException returned false.
            boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
            if (!isShowErrorToast) {
                SingletonToastUtils.showLongToast(R.string.toast_common_opt_failed);
            }
        }
    }
}
