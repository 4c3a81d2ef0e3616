/*
 * Shows one student's growth timeline in a paged list and lets the user share or delete entries.
 * The host must call setScrollRootView and setStudentIdAndName before the views and data are set
 * up, because initViews and bindData read those values. bindData creates the presenter and loads
 * page 1. Scroll-to-end loads the next page, keyed by the last item's creation time.
 * RefreshCallback replaces the list and LoadMoreCallback appends to it, and both update the shared
 * adapter, sticky layout, loading dialog and load-more container.
 */
package com.cmcc.hbb.android.phone.parents.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.main.IRefreshListener;
import com.cmcc.hbb.android.phone.parents.main.IUploadCallback;
import com.cmcc.hbb.android.phone.parents.main.RefreshStickyNavLayout;
import com.cmcc.hbb.android.phone.parents.main.adapter.BabyGrowupTimelineAdapter;
import com.cmcc.hbb.android.phone.parents.main.adapter.LoadMoreBaseAdapter;
import com.cmcc.hbb.android.phone.parents.main.presenter.BabyPresenter;
import com.cmcc.hbb.android.phone.parents.main.util.MomentShareUtils;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IDelGrowupTimelineCallback;
import com.cmcc.hbb.android.phone.parents.main.viewinterface.IGrowupTimelineCallback;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.baby.requestentity.GrowupTimelineParam;
import com.telvavex.hbb.data.classmoment.event.UploadProgressEvent;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.List;

/**
 * Acts as the IRefreshListener of the enclosing RefreshStickyNavLayout, so pull-to-refresh and tab
 * switches in the parent reach this list.
 */
public class BabyGrowupTimelineFragment extends BaseHbbFragment implements IRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;

    /**
     * Set only through setStudentIdAndName and sent in every GrowupTimelineParam; it stays null if
     * the setter is never called.
     */
    private String mStudentId;
    private String mStudentName;

    private BabyGrowupTimelineAdapter mBabyGrowupTimelineAdapter;

    BabyPresenter mBabyPresenter;
    private LoadingDialog mLoadingDialog;
    private IUploadCallback mIUploadCallback;
    /**
     * Supplied by setScrollRootView and possibly null, which is why the refresh callbacks check it
     * before use.
     */
    private RefreshStickyNavLayout mStickyNavLayout;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_groupup_timeline;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mLoadingDialog = new LoadingDialog(getContext());
        initGrowupTimeline();

        // The parent fragment must implement IUploadCallback, otherwise this cast throws
        // ClassCastException.
        mIUploadCallback = (IUploadCallback) getParentFragment();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Binding to FragmentEvent.DESTROY ties the presenter's requests to this fragment's
        // lifetime; the presenter exists only after this line, so every load and delete needs
        // bindData to have run.
        mBabyPresenter = new BabyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        loadGrowupTimelineData();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        loadMoreRecylerContainer.setLoadMoreHandler(new LoadMoreRecylerHandler() {
            @Override
            public void onLoadMore(LoadMoreContainerRecyler loadMoreContainerRecyler) {
                loadMoreData();
            }
        });
        // Dereferences the adapter built in initGrowupTimeline, so initViews must run before
        // registerListener.
        mBabyGrowupTimelineAdapter.setOnItemOptListener(new LoadMoreBaseAdapter.OnItemOptListener<ClassGroupEntity>() {
            @Override
            public void onOpt(View view, ClassGroupEntity item, int opt, int position) {
                // Entries without a server moment id block every action and show a toast instead.
                if (isPublishFailed(item)){
                    int tipStrResId = R.string.toast_on_file_upload_fail_opt_tips;
                    UploadProgressEvent progressEvent = mIUploadCallback.getUploadStatus(item.getNative_id());
                    // The uploading tip replaces the failure tip only when an upload status exists
                    // and is not 5; a null status keeps the failure tip.
                    if (progressEvent != null && progressEvent.uploadStatus != 5) {
                        tipStrResId = R.string.toast_on_file_uploading_opt_tips;
                    }
                    SingletonToastUtils.showToast(tipStrResId);
                    return;
                }

                // An opt value of 1 shares the entry and 2 asks before deleting it; other values
                // do nothing.
                if (opt == 1){
                    MomentShareUtils.momentShare(getActivity(), item, "timeline");
                }else if (opt == 2){
                    showDelGrowupTimelineDialog(item.getMoment_id(), position);
                }
            }
        });
    }

    private boolean isPublishFailed(ClassGroupEntity item) {
        return TextUtils.isEmpty(item.getMoment_id());
    }

    private void showDelGrowupTimelineDialog(final String moment_id, final int position) {
        // Without a network the delete dialog is never shown and no message is given.
        if (!NetworkUtils.isNetworkAvailable(getContext())){
            return;
        }

        final MaterialDialog dialog = new MaterialDialog(getContext());
        dialog.setMessage(getString(R.string.if_del));
        dialog.setCanceledOnTouchOutside(true);
        // Repeated clicks within 1000 ms on these buttons are filtered by FastClickBlockAspect
        dialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Constructing DelGrowupTimelineCallback shows the loading dialog, so the spinner
                // appears as the request starts.
                mBabyPresenter.delGrowupTimeline(moment_id, new DelGrowupTimelineCallback(position));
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

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onChangeView() {
        mStickyNavLayout.setRecycler(recyclerView);
    }

    @Override
    public void onRefreshLocal() {
        // Always requests page 1 through getGrowupTimelineL, and the result replaces the whole
        // list through RefreshCallback.
        GrowupTimelineParam param = new GrowupTimelineParam(1, mStudentId, GlobalConstants.userId);
        mBabyPresenter.getGrowupTimelineL(param, new RefreshCallback());
    }

    @Override
    public void delData(long nativeId) {
        // Removes by native id rather than by position. If the list becomes empty, the sticky
        // layout is reset and page 1 is fetched again.
        mBabyGrowupTimelineAdapter.deleteGrowupTimelineByNativeId(nativeId);
        int size = mBabyGrowupTimelineAdapter.getDataSize();
        if (size <= 0){
            mStickyNavLayout.reset();
            refreshData();
        }
    }

    class DelGrowupTimelineCallback implements IDelGrowupTimelineCallback {
        /**
         * Holds the adapter position captured when the dialog opened; onSuccess removes whatever
         * item sits at that index.
         */
        private int mPosition;

        public DelGrowupTimelineCallback(int position) {
            mPosition = position;
            // Every outcome method below dismisses this dialog, so the callback owns the spinner
            // from construction to completion.
            mLoadingDialog.show(R.string.action_loading);
        }

        @Override
        public void onSuccess() {
            mBabyGrowupTimelineAdapter.remove(mPosition);
            mLoadingDialog.dismiss();
            int size = mBabyGrowupTimelineAdapter.getDataSize();
            // Deleting the last entry resets the sticky header and reloads, so the list is not
            // left blank.
            if (size <= 0){
                mStickyNavLayout.reset();
                refreshData();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            DataExceptionUtils.showException(e);
            mLoadingDialog.dismiss();
        }
    }


    public void setScrollRootView(RefreshStickyNavLayout stickyNavLayout) {
        mStickyNavLayout = stickyNavLayout;
    }

    public void setStudentIdAndName(String studentId, String studentName) {
        this.mStudentId = studentId;
        this.mStudentName = studentName;
    }

    private void initGrowupTimeline() {
        // On first layout this is skipped if setScrollRootView has not been called yet;
        // onChangeView attaches the recycler later.
        if (mStickyNavLayout != null){
            mStickyNavLayout.setRecycler(recyclerView);
        }
        mBabyGrowupTimelineAdapter = new BabyGrowupTimelineAdapter(getContext());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mBabyGrowupTimelineAdapter);

    }

    private void loadGrowupTimelineData() {
        mBabyGrowupTimelineAdapter.setBadyName(mStudentName);
        GrowupTimelineParam param = new GrowupTimelineParam(1, mStudentId, GlobalConstants.userId);
        // The spinner appears only while the fragment is visible, but RefreshCallback dismisses it
        // in every case.
        if (mIsVisibleToUser){
            mLoadingDialog.show(R.string.action_loading);
        }
        mBabyPresenter.getGrowupTimelineLN(param, new RefreshCallback());
    }

    private void refreshData(){
        GrowupTimelineParam param = new GrowupTimelineParam(1, mStudentId, GlobalConstants.userId);
        mBabyPresenter.getGrowupTimelineN(param, new RefreshCallback());
    }

    private void loadMoreData(){
        String loadMore = null;
        int dataSize = mBabyGrowupTimelineAdapter.getDataSize();
        // The cursor is the last item's creation time as text. For example, if the last item's
        // created_at is 1500, the cursor is "1500". With an empty list it stays null.
        if (dataSize > 0) {
            loadMore = mBabyGrowupTimelineAdapter.getDatas().get(dataSize - 1).getCreated_at()+"";
        }
        GrowupTimelineParam param = new GrowupTimelineParam(1, mStudentId, loadMore, GlobalConstants.userId);
        mBabyPresenter.getGrowupTimelineN(param, new LoadMoreCallback());
    }

    private class RefreshCallback implements IGrowupTimelineCallback {

        @Override
        public void onSuccess(List<ClassGroupEntity> list) {
            mBabyGrowupTimelineAdapter.replaceAll(list);
            if (mStickyNavLayout != null){
                mStickyNavLayout.setRefreshComplete();
            }else{
                KLog.d("refresh", "时光-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // With 10 or more results the container is told more data exists. With fewer, for
            // example 7, it calls waitLoadMore instead.
            if (list.size() < 10) {
                loadMoreRecylerContainer.waitLoadMore();
            }else{
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            if (mStickyNavLayout != null){
                mStickyNavLayout.setRefreshComplete();
            }else{
                KLog.d("refresh", "时光-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // On failure the adapter shows its empty state and the load-more footer shows an
            // error.
            mBabyGrowupTimelineAdapter.showEmpty();
            DataExceptionUtils.showException(e);
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            if (mStickyNavLayout != null){
                mStickyNavLayout.setRefreshComplete();
            }else{
                KLog.d("refresh", "时光-mStickyNavLayout null");
            }
            mLoadingDialog.dismiss();
            // On an empty result the footer is left as it was; only the empty state is shown.
            mBabyGrowupTimelineAdapter.showEmpty();
        }
    }

    private class LoadMoreCallback implements IGrowupTimelineCallback {

        @Override
        public void onSuccess(List<ClassGroupEntity> list) {
            loadMoreRecylerContainer.loadMoreFinish(false, true);
            // If the adapter is in its empty state, the page replaces that state rather than being
            // appended after it.
            if (mBabyGrowupTimelineAdapter.isShowingEmpty()) {
                mBabyGrowupTimelineAdapter.replaceAll(list);
            }else{
                mBabyGrowupTimelineAdapter.addAll(list);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // Errors are shown only while visible; the footer error is always set, so the user can
            // retry.
            if (mIsVisibleToUser){
                DataExceptionUtils.showException(e);
            }
            loadMoreRecylerContainer.loadMoreError(0, "");
        }

        @Override
        public void onEmpty() {
            // The second argument is false here and true on success, so an empty page tells the
            // container that nothing more is left to load.
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

}
