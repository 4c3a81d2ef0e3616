/*
 * Shows a list of family activities for the status given in its arguments, and lets the parent
 * upload photos for an activity. refreshData asks FamilyPresenter for the first page, and
 * RefreshCallback replaces the adapter data and switches between the loading, content, empty and
 * error states. loadMoreData requests further items from the adapter's getMin value, and
 * LoadMoreCallback appends them. A page of fewer than 10 items turns load-more off. For a type-1
 * item, a done click opens the album for result. The chosen paths are capped, compressed and sent
 * through FamilyPubPresenter, which reports back through the IFamilyPubView methods.
 */
package com.cmcc.hbb.android.phone.parents.familyactivities.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.constant.UrlConstants;
import com.cmcc.hbb.android.phone.commonalbum.album.AlbumMediaActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.utils.DataExceptionUtils;
import com.cmcc.hbb.android.phone.parents.familyactivities.adapter.FamilyAdapter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.presenter.FamilyPubPresenter;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.IFamilyPubView;
import com.cmcc.hbb.android.phone.parents.familyactivities.view.activity.FamilyDetailsActivity;
import com.cmcc.hbb.android.phone.parents.familyactivities.viewinterface.IFamilyActiviyCallback;
import com.cmcc.hbb.android.phone.parents.find.view.activity.WebH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;
import com.telvavex.hbb.android.common.utils.CompressImageUtils;
import com.telvavex.hbb.android.common.utils.RecycleViewDivider;
import com.telvavex.hbb.android.common.utils.SingletonToastUtils;
import com.telvavex.hbb.android.common.widget.EmptyLayout;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;
import com.trello.rxlifecycle.android.FragmentEvent;

import in.srain.cube.ultra.loadmore.recylerview.LoadMoreContainerRecyler;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerContainer;
import in.srain.cube.ultra.loadmore.recylerview.LoadMoreRecylerHandler;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivityFragment extends BaseHbbFragment
        implements IFamilyPubView {
    private static final String PARAM_STATUS = "status";
    /**
     * Static, so one Handler is shared by every instance of this class. onPause removes the
     * delayed refresh from it.
     */
    private static Handler sHandler = new Handler();

    /**
     * The status travels in the arguments. initParams reads it back into mStatus, which the
     * adapter and every list request use.
     */
    public static FamilyActivityFragment newInstance(int status) {
        FamilyActivityFragment fragment = new FamilyActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadMoreRecylerContainer)
    LoadMoreRecylerContainer loadMoreRecylerContainer;
    private EmptyLayout mEmptyLayout;
    private FamilyAdapter mAdapter;
    private List<FamilyActivityEntity> infos = new ArrayList<FamilyActivityEntity>();

    private int page = 1;
    private int mStatus;
    private LoadingDialog ldialog;
    private CompressImageUtils compressImageUtils;
    private FamilyPubPresenter listPresenter;
    private FamilyPresenter presenter;
    /**
     * isSync and entity are saved before the album is opened and read again when its result
     * arrives, and once more after a successful submit. They are kept in the saved state, so a
     * fragment made anew while the album is open still has them.
     */
    private boolean isSync;
    private FamilyActivityEntity entity;

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_family_activity;
    }

    @Override
    protected void initParams() {
        super.initParams();
        mStatus = getArguments().getInt(PARAM_STATUS);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.refresh_layout_bg));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final RecycleViewDivider divider = new RecycleViewDivider(getActivity(), 10f);
        recyclerView.addItemDecoration(divider);
        mAdapter = new FamilyAdapter(getActivity(), infos, mStatus);
        recyclerView.setAdapter(mAdapter);
        mEmptyLayout = new EmptyLayout(getActivity(), swipeRefreshLayout);
        ldialog = new LoadingDialog(getActivity());
        compressImageUtils = new CompressImageUtils(getActivity());
        // Both presenters are bound until the fragment's DESTROY event, so their work is tied to
        // this fragment's lifetime.
        listPresenter = new FamilyPubPresenter(this, bindUntilEvent(FragmentEvent.DESTROY));
        presenter = new FamilyPresenter(bindUntilEvent(FragmentEvent.DESTROY));
        // Restores the pending upload target after recreation. On a first start they keep false
        // and null.
        if (savedInstanceState != null) {
            isSync = savedInstanceState.getBoolean("isSync");
            entity = (FamilyActivityEntity) savedInstanceState.getSerializable("entity");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isSync", isSync);
        outState.putSerializable("entity", entity);
    }

    @Override
    protected void registerListener() {

        // Both state buttons lead to refreshData, through listeners that filter clicks repeated
        // within a second.
        mEmptyLayout.setErrorButtonClickListener(new ErrorRetryClickListener(this));

        mEmptyLayout.setEmptyButtonClickListener(new EmptyRetryClickListener(this));

        mAdapter.setOnCourseTitleClickListener(new FamilyAdapter.OnCourseTitleClickListener() {
            @Override
            public void click(FamilyActivityEntity entity) {
                gotoH5Page(entity);
            }
        });

        mAdapter.setOnItemOptionsClickListener(new FamilyAdapter.OnItemOptionsClickListener() {
            @Override
            public void onDoneClick(boolean isSync, FamilyActivityEntity entity) {
                // Type 1 opens the album unless the dynamic config blocks it. Every other type
                // opens the item's first course web page instead.
                if(entity.getType() == 1){
                    if (!featureControll()){
                        // Kept on the fragment because the album result and the later success
                        // callback both read them.
                        FamilyActivityFragment.this.isSync = isSync;
                        FamilyActivityFragment.this.entity = entity;
                        // Request code 22 is what onActivityResult checks before it handles the
                        // picked images.
                        startActivityForResult(new Intent(FamilyActivityFragment.this.getActivity(), AlbumMediaActivity.class).putExtra("mode", 2).putExtra("activity",true), 22);
                    }
                }else{
                    gotoH5Page(entity);
                }
            }

            @Override
            public void onItemClick(FamilyActivityEntity entity) {
                // Type 1 items open the native details screen by id. Other types go to the web
                // page, as in onDoneClick.
                if (entity.getType() == 1) {
                    Intent intent = new Intent(FamilyActivityFragment.this.getActivity(), FamilyDetailsActivity.class);
                    intent.putExtra("family_activity_id", entity.get_id());
                    startActivity(intent);
                }else {
                    gotoH5Page(entity);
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
    }

    @Override public void onPause() {
        super.onPause();
        // Stops a pending delayed refresh from firing while the fragment is paused. onResume
        // schedules a new one.
        sHandler.removeCallbacks(mDelayRefreshRunnable);
    }

    @Override public void onResume() {
        super.onResume();
        // With nothing shown, loading starts at once behind the full-screen loading view.
        // Otherwise the current items stay and a refresh is scheduled one second later.
        if (mAdapter.getCount() == 0) {
            refreshData();
        } else {
            delayRefreshData();
        }
    }

    final void refreshData() {
        // The full-screen loading view is used only on an empty list, so a refresh over existing
        // items leaves them visible.
        int where = mAdapter.getCount();
        if (where <= 0) {
            mEmptyLayout.showLoading();
        }
        // Always requests the first page. RefreshCallback then swaps in the result in place of all
        // current items.
        presenter.getActivitiesList("0", null , mStatus, new RefreshCallback());
    }

    private void loadMoreData() {
        int where = mAdapter.getCount();
        // Fewer than 10 items means the first page was already short, so there is nothing more to
        // ask for. Example: 7 items does nothing. 10 items requests the next batch from getMin.
        if (where >= 10) {
            presenter.loadMore(mAdapter.getMin(), mStatus, new LoadMoreCallback());
        }

    }

    private final Runnable mDelayRefreshRunnable = new Runnable() {
        @Override public void run() {
            refreshData();
        }
    };

    private void delayRefreshData() {
        // The spinner shows during the one-second wait. Removing the runnable first keeps at most
        // one pending refresh if onResume runs again within that second.
        swipeRefreshLayout.setRefreshing(true);
        sHandler.removeCallbacks(mDelayRefreshRunnable);
        sHandler.postDelayed(mDelayRefreshRunnable, 1000);
    }

    private void gotoH5Page(FamilyActivityEntity entity) {
        // Only the first course's URL is opened, with the source_flag parameter appended.
        String url = UrlConstants.appendParamWithUrl(entity.getCourses().get(0).getUrl(),"source_flag=mobile_fav");
        WebH5Activity.showWebActivity(getActivity(), url);
        // Type 2 items also have their status updated through the presenter, by id, once opened.
        if (entity.getType() == 2){
            presenter.updateFamilyActivityStatus(entity.get_id());
        }
    }



    private boolean featureControll() {
        // True only when every level of the dynamic config is present and functionControll accepts
        // the home_activity_reply strategy. A missing level gives false, which lets the album
        // open.
        if (GlobalConstants.parentDynamicConfigEntity != null &&
                GlobalConstants.parentDynamicConfigEntity.getMine() != null &&
                GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply() != null &&
                DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getMine().getHome_activity_reply().getStrategy(), getActivity())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request code 22 is handled; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 22) {
            final ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("output_list");
            ArrayList<String> mImages = new ArrayList<>();

            int size = stringArrayListExtra == null ? 0 : stringArrayListExtra.size();
            // keep at most 50 distinct images
            if (size > 50) {
                // Scans in order until 50 new paths are kept or the list ends. Example: 60 paths
                // with 5 repeats keeps the first 50 distinct ones.
                int index = 0, count = 0;
                while (index < size && count < 50) {
                    String path = stringArrayListExtra.get(index);
                    if (!mImages.contains(path)) {
                        mImages.add(path);
                        count++;
                    }
                    index++;
                }
            } else {
                // At 50 or fewer paths the list is used as given, so repeats are not removed in
                // this branch.
                mImages = stringArrayListExtra;
            }
            final ArrayList<String> finalMImages = mImages;
            compressImageUtils.doCompress(finalMImages,new CompressImageUtils.OnCompressListener() {
                @Override
                public void onProgress(int progress, int total) {
                }
                @Override
                public void onSuccess(ArrayList<String> sourceImgs, ArrayList<String> compressImgs) {
                    // Source and compressed lists are paired by index. A compressed entry equal to
                    // hbb_bad_img marks a failed image, and both paths of that pair are dropped.
                    // Example: sources [a,b,c] and compressed [a1,hbb_bad_img,c1] leave [a,c] and
                    // [a1,c1].
                    ArrayList<String> badSourceImgs = new ArrayList<>();
                    ArrayList<String> badCompressImgs = new ArrayList<>();
                    int compressSize = compressImgs.size();
                    for (int i = 0; i < compressSize; i++) {
                        String srcImg = sourceImgs.get(i);
                        String desImg = compressImgs.get(i);
                        if ("hbb_bad_img".equals(desImg)) {
                            badSourceImgs.add(srcImg);
                            badCompressImgs.add(desImg);
                        }
                    }
                    if (badSourceImgs.size() > 0) {
                        sourceImgs.removeAll(badSourceImgs);
                        compressImgs.removeAll(badCompressImgs);
                    }
                    // If every image failed, a toast is shown and nothing is submitted.
                    if (sourceImgs.size() == 0) {
                        SingletonToastUtils.showToast(R.string.toast_common_send_bad_img);
                        return;
                    }
                    if (listPresenter == null) {
                        return;
                    }
                    // The dialog stays up until onPostFamilyHomeworkSuccess or
                    // onPostFamilyHomeworkFail dismisses it.
                    ldialog.show(R.string.is_submit);
                    // Uses the entity and sync flag saved by onDoneClick, or restored from the
                    // saved state.
                    listPresenter.submitHomeWork(entity.get_id(), isSync,compressImgs, sourceImgs);
                }
                @Override
                public void onFail() {
                    // Only dismisses the dialog. No toast is shown for a failed compression.
                    ldialog.dismiss();
                }
            });

        }
    }

    @Override
    public void onPostFamilyHomeworkSuccess() {
        ldialog.dismiss();
        SingletonToastUtils.showToast(R.string.publish_homework_success);
        // Opens the details of the same entity the photos were submitted for.
        Intent intent = new Intent(getActivity(), FamilyDetailsActivity.class);
        intent.putExtra("family_activity_id", entity.get_id());
        startActivity(intent);
    }

    @Override
    public void onPostFamilyHomeworkFail(Throwable throwable) {
        ldialog.dismiss();
        // showException reports whether it already showed a message. The generic failure toast
        // appears only when it did not.
        boolean isShowErrorToast = DataExceptionUtils.showException(throwable);
        if (!isShowErrorToast) {
            SingletonToastUtils.showToast(R.string.publish_homework_fail);
        }
    }

    private class LoadMoreCallback implements IFamilyActiviyCallback{
        @Override
        public void onSuccess(List<FamilyActivityEntity> datas) {
            // A batch under 10 items is taken as the last, so load-more is closed. 10 or more
            // leaves it open. Example: 4 items closes it.
            if (datas.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
            mAdapter.addAll(datas);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // The toast shows only while the fragment is visible to the user. The container goes
            // into its error state either way.
            if(mIsVisibleToUser){
                DataExceptionUtils.showException(throwable);
            }
            loadMoreRecylerContainer.loadMoreError(0,"");
        }

        @Override
        public void onEmpty() {
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }

    private class RefreshCallback implements IFamilyActiviyCallback{
        @Override public void onSuccess(List<FamilyActivityEntity> datas) {
            // Stops the swipe spinner started by a pull or by delayRefreshData, then replaces the
            // list and shows it.
            swipeRefreshLayout.setRefreshing(false);
            mAdapter.swapData(datas);
            mEmptyLayout.showContent();
            if (datas.size() < 10) {
                loadMoreRecylerContainer.loadMoreFinish(false, false);
            } else {
                loadMoreRecylerContainer.loadMoreFinish(false, true);
            }
        }

        @Override public void onFailed(Throwable throwable) {
            swipeRefreshLayout.setRefreshing(false);
            // The error screen replaces the list only when nothing is shown. Items already on
            // screen stay, and at most a toast appears.
            int where = mAdapter.getCount();
            if (where <= 0) {
                mEmptyLayout.showError();
            }
            if(mIsVisibleToUser){
                DataExceptionUtils.showException(throwable);
            }
            // Marks the load-more error, then closes further loading until the next refresh.
            loadMoreRecylerContainer.loadMoreError(0,"");
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }

        @Override public void onEmpty() {
            swipeRefreshLayout.setRefreshing(false);
            // An empty result keeps items already on screen. The empty view appears only when the
            // list was empty too.
            int where = mAdapter.getCount();
            if (where <= 0) {
                mEmptyLayout.showEmpty();
            }
            loadMoreRecylerContainer.loadMoreFinish(false, false);
        }
    }
}
